/*
 * Part of the stand-in backend (see StubServer): changes to the user's fields, the customer-service
 * contact and the newest app version.
 */
package stub;

import com.google.gson.JsonObject;

final class SettingApi {

    /** The user fields that /api/user/change may set; an empty value leaves the field as it is. */
    private static final String[] USER_FIELDS = {"nickname", "realname", "avatar", "alipay", "mobile", "wx_number"};

    private SettingApi() {
    }

    static void register(StubServer server) {
        JsonObject data = server.data();

        server.route("/api/user/change", request -> {
            JsonObject user = request.user();
            for (String field : USER_FIELDS) {
                String value = request.param(field, "");
                if (!value.isEmpty()) {
                    user.addProperty(field, value);
                }
            }
            return user;
        });

        server.route("/api/user/service", request -> data.get("customer_service"));

        server.route("/api/app/version", request -> data.get("app_version"));
    }
}
