// Part of the backend stand-in (see Backend.java): home: today's overview and its filters, notifications, profile documents.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class HomeRoutes {

    static void register(Backend backend) {
        // app/get-notifications: the signed-in user's notifications, newest first, one page.
        backend.route("app/get-notifications", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return null;
            }
            JsonArray mine = notifications(backend, user);
            int size = request.intField("no_of_data_in_page");
            int from = request.intField("page_number") * size;
            JsonArray page = new JsonArray();
            for (int i = mine.size() - 1 - from; i >= 0 && page.size() < size; i--) {
                JsonObject row = mine.get(i).getAsJsonObject().deepCopy();
                row.remove("user_id");
                page.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.addProperty("notifiactionCount", mine.size());
            answer.addProperty("unreadCount", unread(mine));
            answer.add("notifications", page);
            return answer;
        });
        // app/get-unread-notification-count: the bell badge.
        backend.route("app/get-unread-notification-count", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.addProperty("unreadNotifiationCount", unread(notifications(backend, user)));
            return answer;
        });
        // app/notification-mark-as-read: one of the user's own notifications.
        backend.route("app/notification-mark-as-read", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return null;
            }
            for (JsonElement row : notifications(backend, user)) {
                if (row.getAsJsonObject().get("id").getAsInt() == request.intField("notification_id")) {
                    row.getAsJsonObject().addProperty("read_status", 1);
                    return status(1, "Notification marked as read");
                }
            }
            return status(0, "Notification not found");
        });
        // app/mark-all-notifications-as-read: every notification of the user.
        backend.route("app/mark-all-notifications-as-read", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return null;
            }
            for (JsonElement row : notifications(backend, user)) {
                row.getAsJsonObject().addProperty("read_status", 1);
            }
            return status(1, "All notifications marked as read");
        });
        // app/overview-details: today's pending counts, today's scheduled visits, missed (past, still open) ones,
        // of the viewed user (user_id: the user or one they lead; 0, "All": the user and their team).
        backend.route("app/overview-details", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return null;
            }
            List<Integer> users = ExpenseRoutes.team(backend, user.get("user_id").getAsInt());
            users.add(user.get("user_id").getAsInt());
            if (!"0".equals(request.field("user_id"))) {
                JsonObject viewed = InsightRoutes.viewedUser(backend, request, user);
                if (viewed == null) {
                    return status(0, "Not allowed");
                }
                users = Collections.singletonList(viewed.get("user_id").getAsInt());
            }
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            JsonArray schedules = new JsonArray();
            JsonArray missed = new JsonArray();
            for (JsonElement row : backend.table("schedules")) {
                JsonObject visit = row.getAsJsonObject();
                if (!users.contains(visit.get("user_id").getAsInt()) || visit.get("visit_status").getAsInt() != 0) {
                    continue;
                }
                int day = visit.get("schedule_date").getAsString().compareTo(today);
                JsonObject shown = VisitRoutes.shown(visit);
                if (day == 0) {
                    schedules.add(shown);
                } else if (day < 0) {
                    missed.add(shown);
                }
            }
            int tasks = 0;
            for (JsonElement row : backend.table("tasks")) {
                JsonObject task = row.getAsJsonObject();
                boolean theirs = false;
                for (int userId : users) {
                    theirs |= TaskRoutes.isFor(task, userId);
                }
                if (theirs && task.get("completed").getAsInt() == 0 && task.get("due_in").getAsInt() <= 0) {
                    tasks++;
                }
            }
            JsonArray pending = new JsonArray();
            pending.add(pending("Visits", schedules.size()));
            pending.add(pending("Tasks", tasks));
            pending.add(pending("Deals", count(backend, "opportunities", "user_id", users, "lost_won_status", 0)));
            pending.add(pending("Leads", count(backend, "leads", "user_id", users, "status_type", 0)));
            pending.add(pending("Jobs", count(backend, "jobs", "assigned_to_id", users, "status", 0)));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.add("pending", pending);
            answer.addProperty("shedulesCount", schedules.size());
            answer.add("schedules", schedules);
            answer.addProperty("activitiesCount", missed.size());
            answer.add("activities", missed);
            answer.add("filterLabels", backend.data().get("filter_labels"));
            return answer;
        });
        // The overview's filters: the global regions, teams, zones and regions that the user or
        // their team (teams they lead) work in, within the parents chosen; the users: their team in those.
        backend.route("app/get_global_region_filter_data", request -> filter(backend, request, "global_regions", null, null));
        backend.route("app/get_team_filter_data", request -> filter(backend, request, "teams", null, null));
        backend.route("app/get_zones_filter_data", request -> filter(backend, request, "zones", "global_region_id", "global_region_ids"));
        backend.route("app/get_regions_filter_data", request -> filter(backend, request, "regions", "zone_id", "zone_ids"));
        backend.route("app/get_user_filter_data", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return null;
            }
            List<Integer> team = ExpenseRoutes.team(backend, user.get("user_id").getAsInt());
            String[][] chosen = {{"global_regions", "global_region_ids"}, {"teams", "team_ids"}, {"zones", "zone_ids"}, {"regions", "region_ids"}};
            for (String[] field : chosen) {
                List<String> ids = ids(request, field[1]);
                if (!ids.isEmpty()) {
                    List<Integer> in = new ArrayList<>();
                    for (JsonElement row : backend.table(field[0])) {
                        if (ids.contains(row.getAsJsonObject().get("id").getAsString())) {
                            in.addAll(usersOf(row.getAsJsonObject()));
                        }
                    }
                    team.retainAll(in);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.add("userList", ExpenseRoutes.viewUsers(backend, team));
            return answer;
        });
        // app/get-menus: the company's server-defined menu entries (show_in: 0/1 profile 'More options', 5 overview tab).
        backend.route("app/get-menus", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return null;
            }
            JsonArray menus = new JsonArray();
            for (JsonElement row : backend.table("menus")) {
                if (row.getAsJsonObject().get("company_id").getAsInt() == user.get("company_id").getAsInt()) {
                    JsonObject menu = row.getAsJsonObject().deepCopy();
                    menu.remove("company_id");
                    menus.add(menu);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.add("menus", menus);
            return answer;
        });
        // app/get_user_documents: the HR documents filed for the user.
        backend.route("app/get_user_documents", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return null;
            }
            JsonArray documents = new JsonArray();
            for (JsonElement row : backend.table("user_documents")) {
                if (row.getAsJsonObject().get("user_id").getAsInt() == user.get("user_id").getAsInt()) {
                    JsonObject document = row.getAsJsonObject().deepCopy();
                    document.remove("user_id");
                    document.remove("content");
                    documents.add(document);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.add("userDocuments", documents);
            return answer;
        });
        // files/<path>: a user document's bytes (content, base64), as the files host (setting toolyt.files.base) serves them.
        backend.route("files/", request -> {
            for (JsonElement row : backend.table("user_documents")) {
                if (request.path.equals("files/" + row.getAsJsonObject().get("image").getAsString())) {
                    return Base64.getDecoder().decode(row.getAsJsonObject().get("content").getAsString());
                }
            }
            return null;
        });
        // app/getMapContentNew: the user's leads and customers, each with its place, visits (with their update fields) and deals; the lead statuses and the company's visit sub-reasons.
        backend.route("app/getMapContentNew", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return null;
            }
            JsonArray customers = new JsonArray();
            for (JsonElement element : backend.table("leads")) {
                JsonObject lead = element.getAsJsonObject();
                int type = lead.get("status_type").getAsInt();
                if (lead.get("user_id").getAsInt() != user.get("user_id").getAsInt() || (type != 0 && type != 1)) {
                    continue;
                }
                int id = lead.get("id").getAsInt();
                JsonObject customer = new JsonObject();
                customer.addProperty("customer_id", id);
                customer.addProperty("company_name", lead.get("company_name").getAsString());
                customer.addProperty("address", "");
                customer.addProperty("location", "");
                for (JsonElement place : backend.table("lead_places")) {
                    if (place.getAsJsonObject().get("lead_id").getAsInt() == id) {
                        customer.add("address", place.getAsJsonObject().get("address"));
                        customer.add("location", place.getAsJsonObject().get("location"));
                    }
                }
                JsonArray visits = new JsonArray();
                for (JsonElement visit : rowsOf(backend, "schedules", id)) {
                    visits.add(VisitRoutes.withFields(backend, visit.getAsJsonObject(), user.get("company_id").getAsInt()));
                }
                customer.add("visits", visits);
                JsonArray deals = new JsonArray();
                for (JsonElement deal : rowsOf(backend, "opportunities", id)) {
                    deals.add(DealRoutes.view(backend, deal.getAsJsonObject()));
                }
                customer.add("opportunities", deals);
                customers.add(customer);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.add("customers", customers);
            answer.add("leadStatus", backend.table("lead_statuses"));
            answer.add("visitSubReason", VisitRoutes.companyRows(backend, "visit_sub_reasons", user.get("company_id").getAsInt()));
            return answer;
        });
    }

    /** The rows of table (answered under its own name) with the user or their team in it, whose parentKey is among the ids in parentField (any when none). */
    private static Object filter(Backend backend, Backend.Request request, String table, String parentKey, String parentField) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        List<Integer> viewers = ExpenseRoutes.team(backend, user.get("user_id").getAsInt());
        viewers.add(user.get("user_id").getAsInt());
        List<String> parents = parentKey == null ? new ArrayList<>() : ids(request, parentField);
        JsonArray rows = new JsonArray();
        for (JsonElement element : backend.table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (!Collections.disjoint(usersOf(row), viewers) && (parents.isEmpty() || parents.contains(row.get(parentKey).getAsString()))) {
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add(table, rows);
        return answer;
    }

    /** The ids chosen in a filter field ("1,2"; none when empty or absent). */
    private static List<String> ids(Backend.Request request, String field) {
        String value = request.field(field) == null ? "" : request.field(field).replaceAll("[^0-9,]", "");
        return value.isEmpty() ? new ArrayList<>() : Arrays.asList(value.split(","));
    }

    /** The users of a filter row: its user_ids and, for a team, its lead. */
    private static List<Integer> usersOf(JsonObject row) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : row.getAsJsonArray("user_ids")) {
            ids.add(id.getAsInt());
        }
        if (row.has("team_lead_id")) {
            ids.add(row.get("team_lead_id").getAsInt());
        }
        return ids;
    }

    private static JsonObject pending(String label, int count) {
        JsonObject tile = new JsonObject();
        tile.addProperty("label", label);
        tile.addProperty("count", count);
        return tile;
    }

    /** How many rows of a table are the users' (owner key) and have key equal to value. */
    private static int count(Backend backend, String table, String owner, List<Integer> users, String key, int value) {
        int count = 0;
        for (JsonElement row : backend.table(table)) {
            if (users.contains(row.getAsJsonObject().get(owner).getAsInt()) && row.getAsJsonObject().get(key).getAsInt() == value) {
                count++;
            }
        }
        return count;
    }

    /** The rows of a table that belong to the lead/customer (customer_id). */
    private static JsonArray rowsOf(Backend backend, String table, int customerId) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : backend.table(table)) {
            JsonElement owner = row.getAsJsonObject().get("customer_id");
            if (owner != null && !owner.isJsonNull() && owner.getAsInt() == customerId) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonArray notifications(Backend backend, JsonObject user) {
        JsonArray mine = new JsonArray();
        for (JsonElement row : backend.table("notifications")) {
            if (row.getAsJsonObject().get("user_id").getAsInt() == user.get("user_id").getAsInt()) {
                mine.add(row);
            }
        }
        return mine;
    }

    private static int unread(JsonArray notifications) {
        int count = 0;
        for (JsonElement row : notifications) {
            if (row.getAsJsonObject().get("read_status").getAsInt() == 0) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}
