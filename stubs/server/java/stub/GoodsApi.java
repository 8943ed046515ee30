/*
 * Part of the stand-in backend (see StubServer): goods search per platform with its sorts and
 * pages, and the shop and comments of an item.
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsApi {

    /** The item types each platform of the search lists. */
    private static final Map<String, List<String>> PLATFORMS = Map.of(
            "tb", List.of("11", "12"), "tm", List.of("12"), "jd", List.of("21"), "pdd", List.of("31"));

    private GoodsApi() {
    }

    private static double number(JsonObject good, String field) {
        return Double.parseDouble(good.get(field).getAsString());
    }

    static void register(StubServer server) {
        JsonObject data = server.data();

        server.route("/api/goods/search", request -> {
            List<String> types = PLATFORMS.get(request.param("platform", "tb"));
            if (types == null) {
                throw new StubServer.ApiError(1, "未知平台");
            }
            String keyword = request.param("keyword", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("goods")) {
                JsonObject good = element.getAsJsonObject();
                if (types.contains(good.get("type").getAsString()) && good.get("title").getAsString().contains(keyword)) {
                    found.add(good);
                }
            }
            // zh (综合) keeps the data's order; the others sort by their figure, ascending or not.
            String field = Map.of("yjbl", "commission_rate", "qhj", "coupon_price", "xl", "volume")
                    .get(request.param("sort", "zh"));
            if (field != null) {
                Comparator<JsonObject> by = Comparator.comparingDouble(good -> number(good, field));
                found.sort("asc".equals(request.param("order", "desc")) ? by : by.reversed());
            }
            return request.page(found);
        });

        server.route("/api/goods/shop", request -> {
            String id = request.param("id", "");
            JsonObject good = null;
            for (JsonElement element : data.getAsJsonArray("goods")) {
                if (id.equals(element.getAsJsonObject().get("id").getAsString())) {
                    good = element.getAsJsonObject();
                }
            }
            if (good == null) {
                throw new StubServer.ApiError(1, "商品不存在");
            }
            List<JsonElement> comments = new ArrayList<>();
            for (JsonElement comment : data.getAsJsonArray("comments")) {
                if (id.equals(comment.getAsJsonObject().get("goods_id").getAsString())) {
                    comments.add(comment);
                }
            }
            String shopId = good.get("shop_id").getAsString();
            JsonObject shop = data.getAsJsonObject("shops").getAsJsonObject(shopId);
            Map<String, Object> reply = new LinkedHashMap<>();
            if (shop != null) {
                JsonObject withId = shop.deepCopy();
                withId.addProperty("id", shopId);
                reply.put("shop", withId);
            }
            reply.put("total", comments.size());
            reply.put("comment", comments.isEmpty() ? null : comments.get(0));
            return reply;
        });
    }
}
