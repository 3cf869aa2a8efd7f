// Part of the backend stand-in (see Backend.java): the app's own endpoints (version check).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AppRoutes {

    static void register(Backend backend) {
        // app/get_app_version: the newest version of the app with that type and package.
        backend.route("app/get_app_version", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 0);
            for (JsonElement row : backend.table("app_versions")) {
                JsonObject version = row.getAsJsonObject();
                if (version.get("app_type_id").getAsInt() == request.intField("app_type_id")
                        && version.get("package_name").getAsString().equals(request.field("package_name"))) {
                    answer = version.deepCopy();
                    answer.addProperty("status", 1);
                }
            }
            return answer;
        });
    }
}
