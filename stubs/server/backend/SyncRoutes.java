// Part of the backend stand-in (see Backend.java): what the app reports in the background: leaving
// and coming back to the store the user signed in at (geofence). The offline sign-ins/outs are in
// AttendanceRoutes, leads kept offline are added through LeadRoutes.
package backend;

import com.google.gson.JsonObject;

class SyncRoutes {

    static void register(Backend backend) {
        // Leaving an assigned store or location opens an out-of-bounds record.
        backend.route("app/add-user-out-of-bounds", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            String places = request.intField("store_or_location") == 1 ? "stores" : "locations";
            JsonObject place = LoginRoutes.byId(backend, places, "store_id", request.intField("store_id"));
            if (place == null || !place.getAsJsonArray("user_ids").contains(user.get("user_id"))) {
                return LoginRoutes.refused("Not assigned to you");
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", backend.table("out_of_bounds").size() + 1);
            out.addProperty("user_id", user.get("user_id").getAsInt());
            out.addProperty("store_id", place.get("store_id").getAsInt());
            backend.table("out_of_bounds").add(out);
            return answer(out);
        });

        // Coming back closes the user's open record with the distance between leaving and return.
        backend.route("app/update-user-out-of-bounds", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject out = LoginRoutes.byId(backend, "out_of_bounds", "id", request.intField("out_bounds_id"));
            if (out == null || out.get("user_id").getAsInt() != user.get("user_id").getAsInt() || out.has("out_distance")) {
                return LoginRoutes.refused("No open out-of-bounds record");
            }
            out.addProperty("out_distance", request.field("out_distance"));
            return answer(out);
        });
    }

    private static JsonObject answer(JsonObject out) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "Saved");
        answer.addProperty("out_bounds_id", out.get("id").getAsInt());
        return answer;
    }
}
