// Part of the backend stand-in (see Backend.java): what the app's background services call:
// the whole contact book in pages for the device cache, and the delivery report of a pushed broadcast.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class ServiceRoutes {

    /** Contacts per page of app/get-all-contacts-in-one-go. */
    static final int CONTACTS_PAGE = 100;

    static void register(Backend backend) {
        backend.route("app/get-all-contacts-in-one-go", request -> allContacts(backend, request));
        backend.route("app/change_broadcast_status", request -> delivered(backend, request));
    }

    /** Page page_number of the company's contacts; "customers" carries them as JSON text, totalCount the whole book. */
    private static Object allContacts(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray found = new JsonArray();
        for (JsonElement row : backend.table("contacts")) {
            if (row.getAsJsonObject().get("company_id").getAsInt() == user.get("company_id").getAsInt()) {
                found.add(row);
            }
        }
        JsonArray page = new JsonArray();
        int from = request.intField("page_number") * CONTACTS_PAGE;
        for (int i = from; i < found.size() && i < from + CONTACTS_PAGE; i++) {
            page.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("totalCount", found.size());
        answer.addProperty("customers", page.toString());
        return answer;
    }

    /** Marks the broadcast delivered to the signed-in user (delivered_to), if it was sent to them. */
    private static Object delivered(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonPrimitive userId = new JsonPrimitive(user.get("user_id").getAsInt());
        JsonObject broadcast = LoginRoutes.byId(backend, "broadcasts", "broadcast_id", request.intField("broadcast_id"));
        JsonObject answer = new JsonObject();
        if (broadcast == null || !broadcast.getAsJsonArray("recipients").contains(userId)) {
            answer.addProperty("status", 0);
            return answer;
        }
        if (!broadcast.has("delivered_to")) {
            broadcast.add("delivered_to", new JsonArray());
        }
        if (!broadcast.getAsJsonArray("delivered_to").contains(userId)) {
            broadcast.getAsJsonArray("delivered_to").add(userId);
        }
        answer.addProperty("status", 1);
        return answer;
    }
}
