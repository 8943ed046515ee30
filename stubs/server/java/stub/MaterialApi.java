/*
 * Part of the stand-in backend (see StubServer): the daily material categories, their materials
 * page by page, and the share count of a material.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MaterialApi {

    private MaterialApi() {
    }

    static void register(StubServer server) {
        JsonObject data = server.data();

        server.route("/api/material/category", request -> data.get("material_categories"));

        // Materials of category cid, which must belong to pid; page from 1, pagesize per page.
        server.route("/api/material/list", request -> {
            String cid = request.param("cid", "");
            JsonObject category = find(data.getAsJsonArray("material_categories"), "cid", cid);
            if (category == null || !category.get("pid").getAsString().equals(request.param("pid", ""))) {
                throw new StubServer.ApiError(1, "分类不存在");
            }
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement material : data.getAsJsonArray("materials")) {
                if (cid.equals(material.getAsJsonObject().get("cid").getAsString())) {
                    found.add(material);
                }
            }
            return request.page(found);
        });

        server.route("/api/material/share", request -> {
            JsonObject material = find(data.getAsJsonArray("materials"), "id", request.param("id", ""));
            if (material == null) {
                throw new StubServer.ApiError(1, "素材不存在");
            }
            material.addProperty("share_num", material.get("share_num").getAsInt() + 1);
            return material;
        });
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
