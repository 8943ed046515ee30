/*
 * Part of the stand-in backend (see StubServer): app config, sign-in, the user, credit, order
 * counts and message kinds.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class CoreApi {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CoreApi() {
    }

    static void register(StubServer server) {
        JsonObject data = server.data();
        // Orders are dated relative to today.
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement order : data.getAsJsonArray("orders")) {
            JsonObject o = order.getAsJsonObject();
            o.addProperty("create_time", now.minusDays(o.get("days_ago").getAsInt()).format(TIME));
        }

        server.route("/api/app/config", request -> data.get("config"));

        JsonObject texts = data.getAsJsonObject("agreements");
        server.route("/api/app/secret", request -> texts.get("secret_service"));
        server.route("/api/app/agreement", request -> texts.get("agreement"));
        server.route("/api/app/gift_rule", request -> texts.get("gift_rule"));

        server.route("/api/user/login", request -> {
            String type = request.param("type", "");
            if (!"wx".equals(type) && request.param("mobile", "").isEmpty()) {
                throw new StubServer.ApiError(1, "请输入手机号");
            }
            server.token = UUID.randomUUID().toString();
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("token", server.token);
            reply.put("user", withEarnings(data, data.getAsJsonObject("user")));
            return reply;
        });

        server.route("/api/user/info", request -> withEarnings(data, request.user()));

        // The first entry, the balance, is what is left to withdraw, so a withdrawal lowers it.
        server.route("/api/user/credit", request -> {
            request.user();
            JsonArray credit = data.getAsJsonArray("credit");
            credit.get(0).getAsJsonObject().addProperty("value", (String) ProfitApi.balance(data).get("withdrawable"));
            return credit;
        });

        server.route("/api/user/orders", request -> {
            request.user();
            String month = now.format(DateTimeFormatter.ofPattern("yyyy-MM"));
            int total = 0;
            int monthTotal = 0;
            for (JsonElement order : data.getAsJsonArray("orders")) {
                JsonObject o = order.getAsJsonObject();
                if (o.get("team").getAsBoolean()) continue;
                total++;
                if (o.get("create_time").getAsString().startsWith(month)) monthTotal++;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("total", total);
            reply.put("monthtotal", monthTotal);
            return reply;
        });

        server.route("/api/message/list", request -> {
            request.user();
            List<Map<String, Object>> kinds = new ArrayList<>();
            JsonArray messages = data.getAsJsonArray("messages");
            for (JsonElement kind : data.getAsJsonArray("message_types")) {
                String type = kind.getAsJsonObject().get("type").getAsString();
                int count = 0;
                for (JsonElement message : messages) {
                    if (type.equals(message.getAsJsonObject().get("type").getAsString())) count++;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", type);
                item.put("title", kind.getAsJsonObject().get("title").getAsString());
                item.put("all_total", count);
                kinds.add(item);
            }
            return kinds;
        });
    }

    /** The user with the profile's earnings figures, from all platforms' orders as the earnings details count them. */
    private static JsonObject withEarnings(JsonObject data, JsonObject user) {
        Map<String, Object> figures = ProfitApi.figures(data, 0);
        user.addProperty("sum_payment", (String) figures.get("sum_price"));
        for (String key : new String[]{"today_payment_share", "thismonth_payment", "last_month_Settlement", "last_month_payment"}) {
            user.addProperty(key, (String) figures.get(key));
        }
        return user;
    }
}
