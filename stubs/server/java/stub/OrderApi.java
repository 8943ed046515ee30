/*
 * Part of the stand-in backend (see StubServer): the order kinds of the order menu with the
 * platforms to filter by, and the order lists (own or team) by status, platform, day and page.
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {

    private OrderApi() {
    }

    static void register(StubServer server) {
        JsonObject data = server.data();

        server.route("/api/order/config", request -> data.get("order_config"));

        // kind 1: own orders, 2: the team's; status "all" or 1 settled / 0 paid / 2 invalid;
        // platform 0: all; time: a day (yyyy-MM-dd), empty: any. Newest first.
        server.route("/api/order/list", request -> {
            request.user();
            boolean team = request.intParam("kind", 1) == 2;
            String status = request.param("status", "all");
            int platform = request.intParam("platform", 0);
            String day = request.param("time", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement order : data.getAsJsonArray("orders")) {
                JsonObject o = order.getAsJsonObject();
                if (o.get("team").getAsBoolean() == team
                        && ("all".equals(status) || status.equals(o.get("status").getAsString()))
                        && (platform == 0 || platform == o.get("platform").getAsInt())
                        && o.get("create_time").getAsString().startsWith(day)) {
                    found.add(o);
                }
            }
            found.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsString()).reversed());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("total", found.size());
            reply.put("list", request.page(found));
            return reply;
        });
    }
}
