/*
 * Part of the stand-in backend (see StubServer): the signed-in user's fans (counts, a paged list
 * filtered by kind, level and a nickname/mobile search, in the sort orders the sort bar offers)
 * and the user's referrer.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FansApi {

    private FansApi() {
    }

    static void register(StubServer server) {
        JsonObject data = server.data();
        LocalDateTime now = LocalDateTime.now();
        Map<String, String> levelNames = new LinkedHashMap<>();
        for (JsonElement level : data.getAsJsonArray("fan_levels")) {
            levelNames.put(level.getAsJsonObject().get("value").getAsString(), level.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement fan : data.getAsJsonArray("fans")) {
            JsonObject f = fan.getAsJsonObject();
            f.addProperty("join_time", now.minusDays(f.get("days_ago").getAsInt()).format(CoreApi.TIME));
            f.addProperty("level_name", levelNames.get(f.get("level").getAsString()));
        }

        server.route("/api/fans/info", request -> {
            JsonObject user = request.user();
            int direct = 0;
            JsonArray fans = data.getAsJsonArray("fans");
            for (JsonElement fan : fans) {
                if (fan.getAsJsonObject().get("direct").getAsBoolean()) direct++;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("avatar", user.get("avatar").getAsString());
            reply.put("all", fans.size());
            reply.put("direct", direct);
            reply.put("indirect", fans.size() - direct);
            reply.put("sorts", data.get("fan_sorts"));
            reply.put("levels", data.get("fan_levels"));
            return reply;
        });

        // type 0 all, 1 direct, 2 indirect; sort 1/2 earnings down/up, 3/4 orders down/up,
        // 5/6 newest/oldest first, anything else the stored order.
        server.route("/api/fans/list", request -> {
            request.user();
            int type = request.intParam("type", 0);
            String level = request.param("level", "");
            String keyword = request.param("keyword", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement fan : data.getAsJsonArray("fans")) {
                JsonObject f = fan.getAsJsonObject();
                boolean direct = f.get("direct").getAsBoolean();
                if (type == 1 && !direct || type == 2 && direct) continue;
                if (!level.isEmpty() && !level.equals(f.get("level").getAsString())) continue;
                if (!keyword.isEmpty() && !f.get("nickname").getAsString().contains(keyword)
                        && !f.get("mobile").getAsString().contains(keyword)) continue;
                list.add(f);
            }
            int sort = request.intParam("sort", 0);
            Comparator<JsonObject> order = null;
            if (sort == 1 || sort == 2) order = Comparator.comparingDouble(f -> f.get("earnings").getAsDouble());
            if (sort == 3 || sort == 4) order = Comparator.comparingInt(f -> f.get("orders").getAsInt());
            if (sort == 5 || sort == 6) order = Comparator.comparingInt(f -> -f.get("days_ago").getAsInt());
            if (order != null) list.sort(sort % 2 == 1 ? order.reversed() : order);
            return request.page(list);
        });

        server.route("/api/fans/referrer", request -> {
            request.user();
            return data.get("referrer");
        });
    }
}
