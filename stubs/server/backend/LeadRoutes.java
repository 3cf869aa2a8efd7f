// Part of the backend stand-in (see Backend.java).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Leads, customers and distributors: one table "leads" whose status_type says which (0 lead,
 * 1 customer, 3 distributor); the lists filtered and paged from what the app sends, the add forms
 * from "lead_forms" (custom fields, status 2 = mandatory) and the adds that store a new row.
 */
class LeadRoutes {

    static final int PAGE_SIZE = 10;
    /** visited_in_id codes 1..5 of LeadListReDesign's quick chips: visited within these many days. */
    private static final List<Integer> VISITED_DAYS = Arrays.asList(0, 7, 15, 30, 60, 90);

    static void register(Backend backend) {
        backend.route("app/get_leads_list_new", request -> list(backend, request, 0));
        backend.route("app/get_leads_new", request -> list(backend, request, 0));
        backend.route("app/get_customers_list_new", request -> list(backend, request, 1));
        // The customers endpoint also serves distributors: DistributerListActivity sends status_type 3.
        backend.route("app/get_customers_new", request -> list(backend, request, request.intField("status_type") == 3 ? 3 : 1));
        // The pickers: lead_type 1 (an order) lists customers only, else leads and customers.
        backend.route("app/get_all_customers", request -> list(backend, request, request.intField("lead_type") == 1 ? 1 : -1));
        // A form section's picker (LeadCustomersSpinner): status_type 0 leads, 1 customers, empty both.
        backend.route("app/fetch-lead-customer-for-form-sections", request -> list(backend, request,
                request.field("status_type") == null || request.field("status_type").isEmpty() ? -1 : request.intField("status_type")));
        backend.route("app/add_lead_details_form", request -> form(backend, request, "lead"));
        backend.route("app/add_customer_details_form", request -> form(backend, request, "customer"));
        backend.route("app/view-add-distributor", request -> form(backend, request, "distributor"));
        backend.route("app/add_leads_form", request -> add(backend, request, "lead", 0));
        backend.route("app/add_customer_form", request -> add(backend, request, "customer", 1));
        backend.route("app/add-distributor", request -> add(backend, request, "distributor", 3));
        // The recommendation service (RecommendationActivity posts JSON to Config.NEWS_BASE_URL + path).
        backend.route("get-recommendations", request -> recommendations(backend, request));
        backend.route("change-recommendation-status", request -> changeRecommendation(backend, request));
    }

    /** A value of the JSON body, or of the form when there is no body. */
    private static String value(Backend.Request request, String name) {
        if (request.body != null && request.body.isJsonObject() && request.body.getAsJsonObject().has(name)) {
            return request.body.getAsJsonObject().get(name).getAsString();
        }
        return request.field(name);
    }

    /**
     * The user's leads (status_type 0) or customers (1) to get back in touch with: never visited or
     * not for more than 30 days, and not yet answered with an action.
     */
    private static Object recommendations(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonArray cards = new JsonArray();
        for (JsonElement element : backend.table("leads")) {
            JsonObject row = element.getAsJsonObject();
            JsonElement days = row.get("days_since_visit");
            if (row.get("user_id").getAsInt() == user.get("user_id").getAsInt()
                    && row.get("status_type").getAsString().equals(value(request, "status_type"))
                    && !row.has("recommendation_action")
                    && (days == null || days.isJsonNull() || days.getAsInt() > 30)) {
                JsonObject card = new JsonObject();
                card.addProperty("customer_id", row.get("id").getAsInt());
                card.addProperty("company_name", row.get("company_name").getAsString());
                card.addProperty("assigned_to_id", row.get("user_id").getAsInt());
                card.addProperty("status", row.get("status_type").getAsInt());
                cards.add(card);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", cards);
        answer.addProperty("totalCount", cards.size());
        return answer;
    }

    /** Stores the user's action (1 in touch, 2 monthly, 3 weekly, 4 daily) on their own record. */
    private static Object changeRecommendation(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        int action = Integer.parseInt(value(request, "action_id"));
        JsonObject row = LoginRoutes.byId(backend, "leads", "id", Integer.parseInt(value(request, "customer_id")));
        if (row == null || row.get("user_id").getAsInt() != user.get("user_id").getAsInt() || action < 1 || action > 4) {
            return LoginRoutes.refused("Not found");
        }
        row.addProperty("recommendation_action", action);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "Updated");
        return answer;
    }

    /**
     * One page of the signed-in user's records of that type (-1: leads and customers), narrowed by
     * search_word, lead_status_id and visited_in_id; take_all_users 1 lists every owner's records.
     */
    private static Object list(Backend backend, Backend.Request request, int statusType) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        String search = request.field("search_word") == null ? "" : request.field("search_word").trim().toLowerCase();
        String statusIds = request.field("lead_status_id");
        boolean allUsers = "1".equals(request.field("take_all_users"));
        String owner = request.field("user_id") == null ? user.get("user_id").getAsString() : request.field("user_id");
        JsonArray matches = new JsonArray();
        for (JsonElement element : backend.table("leads")) {
            JsonObject row = element.getAsJsonObject();
            int type = row.get("status_type").getAsInt();
            if (row.get("company_id").getAsInt() != user.get("company_id").getAsInt()
                    || (statusType == -1 ? type == 3 : type != statusType)
                    || (!allUsers && !Arrays.asList(owner.split(",")).contains(row.get("user_id").getAsString()))
                    || (!search.isEmpty() && !(row.get("customer_name").getAsString().toLowerCase().contains(search)
                    || row.get("company_name").getAsString().toLowerCase().contains(search)))
                    || (statusIds != null && !statusIds.isEmpty() && !"0".equals(statusIds)
                    && !Arrays.asList(statusIds.split(",")).contains(row.get("lead_status_id").getAsString()))
                    || !visited(row, request.intField("visited_in_id"))) {
                continue;
            }
            matches.add(row);
        }
        JsonArray page = new JsonArray();
        int from = request.intField("page_number") * PAGE_SIZE;
        for (int i = from; i < matches.size() && i < from + PAGE_SIZE; i++) {
            page.add(matches.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("leads", page);
        answer.addProperty("totalCount", matches.size());
        answer.add("leadStatus", backend.table("lead_statuses"));
        answer.add("leadSource", backend.table("lead_sources"));
        answer.add("industries", new JsonArray());
        answer.add("viewUsers", new JsonArray());
        answer.add("viewUserTeams", new JsonArray());
        answer.add("viewUserZones", new JsonArray());
        answer.add("viewUserRegions", new JsonArray());
        answer.add("filterLabels", backend.data().get("filter_labels"));
        answer.addProperty("newsModuleStatus", 1);
        answer.addProperty("callLogStatus", 0);
        return answer;
    }

    /** visited_in_id: 0 any time, 1..5 within 7/15/30/60/90 days, 6 more than 90 days ago, 7 never. */
    private static boolean visited(JsonObject row, int code) {
        JsonElement days = row.get("days_since_visit");
        boolean never = days == null || days.isJsonNull();
        if (code == 0) {
            return true;
        }
        if (code == 7) {
            return never;
        }
        if (never) {
            return false;
        }
        return code == 6 ? days.getAsInt() > 90 : days.getAsInt() <= VISITED_DAYS.get(code);
    }

    /** The add form of that kind for the user's company: its custom fields as viewFormLabelOrder. */
    private static Object form(Backend backend, Backend.Request request, String kind) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("viewFormLabelOrder", fields(backend, user, kind));
        return answer;
    }

    private static JsonArray fields(Backend backend, JsonObject user, String kind) {
        for (JsonElement form : backend.table("lead_forms")) {
            JsonObject row = form.getAsJsonObject();
            if (row.get("company_id").getAsInt() == user.get("company_id").getAsInt() && row.get("kind").getAsString().equals(kind)) {
                return row.getAsJsonArray("viewFormLabelOrder");
            }
        }
        return new JsonArray();
    }

    /** Stores a new record of that type from the form's values; a mandatory field left empty is refused. */
    private static Object add(Backend backend, Backend.Request request, String kind, int statusType) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject row = new JsonObject();
        for (JsonElement element : fields(backend, user, kind)) {
            JsonObject field = element.getAsJsonObject();
            String name = field.get("variable_name").getAsString();
            String value = request.field(name) == null ? "" : request.field(name).trim();
            if (field.get("status").getAsInt() == 2 && value.isEmpty()) {
                return LoginRoutes.refused("Please enter " + field.get("field_name").getAsString());
            }
            row.addProperty(name, value);
        }
        long id = LoginRoutes.nextId(backend.table("leads"), "id", 1);
        row.addProperty("id", id);
        row.addProperty("company_id", user.get("company_id").getAsInt());
        row.addProperty("user_id", user.get("user_id").getAsInt());
        row.addProperty("status_type", statusType);
        if (!row.has("company_name")) {
            row.addProperty("company_name", "");
        }
        if (!row.has("customer_name")) {
            row.addProperty("customer_name", row.get("company_name").getAsString());
        }
        row.addProperty("lead_status_id", backend.table("lead_statuses").size() > 0
                ? backend.table("lead_statuses").get(0).getAsJsonObject().get("id").getAsInt() : 0);
        backend.table("leads").add(row);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "Added " + row.get("customer_name").getAsString());
        answer.addProperty("customer_id", id);
        answer.addProperty("customer_name", row.get("customer_name").getAsString());
        answer.addProperty("status_type", statusType);
        return answer;
    }
}
