// Part of the backend stand-in (see Backend.java): insights, Dot messages, the leaderboard and the
// daily performance report (DPR). What the users did lives under "insight_activity" in seed.json (one
// row per user, kind and day, days_ago counted back from today); Dot messages under "dot_messages";
// each company's DPR form under "dpr_forms"; submitted reports are kept in "dprs".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class InsightRoutes {

    /** Kinds of activity shown in the summary grid, the DPR and counted as leaderboard points. */
    private static final List<String> SUMMARY = Arrays.asList("Visits", "Leads", "Orders", "Revenue");
    /** Days covered by the period types the app sends: today, week, month, quarter. */
    private static final int[] PERIOD_DAYS = {1, 7, 30, 90};

    static void register(Backend backend) {
        backend.route("app/insight", request -> insight(backend, request));
        backend.route("app/revenueGraph", request -> revenueGraph(backend, request));
        backend.route("app/opportunityGraph", request -> opportunityGraph(backend, request));
        backend.route("app/dot-messages", request -> dotMessages(backend, request));
        backend.route("app/update-dot-message-read-status", request -> markDotRead(backend, request));
        backend.route("app/get-leader-board-list", request -> leaders(backend, request));
        backend.route("app/dpr-details", request -> dprDetails(backend, request));
        backend.route("app/get_dpr_fields", request -> dprFields(backend, request));
        backend.route("app/add_dpr", request -> addDpr(backend, request));
    }

    /** The user whose data is asked for: user_id when it is the signed-in user or one of their team; else null. */
    static JsonObject viewedUser(Backend backend, Backend.Request request, JsonObject me) {
        int asked = request.fields.containsKey("user_id") ? request.intField("user_id") : me.get("user_id").getAsInt();
        if (asked == me.get("user_id").getAsInt() || ExpenseRoutes.team(backend, me.get("user_id").getAsInt()).contains(asked)) {
            return LoginRoutes.byId(backend, "users", "user_id", asked);
        }
        return null;
    }

    private static LocalDate day(JsonObject activity) {
        return LocalDate.now().minusDays(activity.get("days_ago").getAsInt());
    }

    /** Sum of a user's activity of one kind on the days from..to (inclusive). */
    private static double total(Backend backend, int userId, String kind, LocalDate from, LocalDate to) {
        double sum = 0;
        for (JsonElement row : backend.table("insight_activity")) {
            JsonObject activity = row.getAsJsonObject();
            LocalDate day = day(activity);
            if (activity.get("user_id").getAsInt() == userId && activity.get("kind").getAsString().equals(kind)
                    && !day.isBefore(from) && !day.isAfter(to)) {
                sum += activity.get("value").getAsDouble();
            }
        }
        return sum;
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    /** InsightModel: the summary of the chosen period (type) against the period before it. */
    private static Object insight(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.signedInUser(backend, request);
        if (me == null) {
            return status(0, "Unauthorized");
        }
        JsonObject user = viewedUser(backend, request, me);
        if (user == null) {
            return status(0, "Not allowed");
        }
        int days = PERIOD_DAYS[Math.max(0, Math.min(3, request.intField("type")))];
        LocalDate today = LocalDate.now();
        int userId = user.get("user_id").getAsInt();
        JsonArray summary = new JsonArray();
        for (String kind : SUMMARY) {
            double now = total(backend, userId, kind, today.minusDays(days - 1), today);
            double before = total(backend, userId, kind, today.minusDays(2 * days - 1), today.minusDays(days));
            JsonObject tile = new JsonObject();
            tile.addProperty("name", kind);
            tile.addProperty("value", number(now));
            tile.addProperty("update", (now >= before ? "+" : "-") + number(Math.abs(now - before)));
            tile.addProperty("icon", kind.toLowerCase() + ".png");
            summary.add(tile);
        }
        JsonObject answer = new JsonObject();
        answer.add("summary", summary);
        answer.addProperty("imageBaseURL", backend.baseUrl() + "images/");
        // The revenue graph is offered once the user has any revenue recorded.
        answer.addProperty("revenueGraphStatus", total(backend, userId, "Revenue", today.minusYears(1), today) > 0 ? 1 : 0);
        return answer;
    }

    /** RevenueGraphModel: the user's revenue per day over the last 7 days. */
    private static Object revenueGraph(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.signedInUser(backend, request);
        JsonObject user = me == null ? null : viewedUser(backend, request, me);
        if (user == null) {
            return status(0, "Not allowed");
        }
        JsonArray revenue = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = LocalDate.now().minusDays(i);
            JsonObject point = new JsonObject();
            point.addProperty("date", day.toString());
            point.addProperty("revenue", total(backend, user.get("user_id").getAsInt(), "Revenue", day, day));
            revenue.add(point);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("graph_name", "Revenue");
        answer.add("revenue", revenue);
        return answer;
    }

    /** OpportunityInsightGraphModel: opportunities opened, won and closed per day over the last 7 days. */
    private static Object opportunityGraph(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.signedInUser(backend, request);
        JsonObject user = me == null ? null : viewedUser(backend, request, me);
        if (user == null) {
            return status(0, "Not allowed");
        }
        int userId = user.get("user_id").getAsInt();
        JsonArray counts = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = LocalDate.now().minusDays(i);
            JsonObject point = new JsonObject();
            point.addProperty("open", (int) total(backend, userId, "Opportunities open", day, day));
            point.addProperty("won", (int) total(backend, userId, "Opportunities won", day, day));
            point.addProperty("closed", (int) total(backend, userId, "Opportunities lost", day, day));
            point.addProperty("date", day.toString());
            counts.add(point);
        }
        JsonObject answer = new JsonObject();
        answer.add("oppCount", counts);
        answer.addProperty("graphName", "Opportunities");
        return answer;
    }

    /** DotMessageList: the viewed user's messages, newest first, page page_no (from 0) of limit. */
    private static Object dotMessages(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.signedInUser(backend, request);
        JsonObject user = me == null ? null : viewedUser(backend, request, me);
        if (user == null) {
            return status(0, "Not allowed");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement row : backend.table("dot_messages")) {
            if (row.getAsJsonObject().get("user_id").getAsInt() == user.get("user_id").getAsInt()) {
                mine.add(row.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        int limit = request.intField("limit") > 0 ? request.intField("limit") : 10;
        JsonArray page = new JsonArray();
        for (int i = request.intField("page_no") * limit; i < mine.size() && page.size() < limit; i++) {
            page.add(mine.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("dotMessages", page);
        answer.addProperty("dotMessageCount", mine.size());
        return answer;
    }

    /** Marks one of the signed-in user's own messages read. */
    private static Object markDotRead(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.signedInUser(backend, request);
        if (me == null) {
            return status(0, "Unauthorized");
        }
        JsonObject message = LoginRoutes.byId(backend, "dot_messages", "id", request.intField("message_id"));
        if (message == null || message.get("user_id").getAsInt() != me.get("user_id").getAsInt()) {
            return status(0, "Message not found");
        }
        message.addProperty("read_status", 1);
        return status(1, "Marked as read");
    }

    /** LeadersResponseModel: the company's users ranked by activity points between start_date and end_date. */
    private static Object leaders(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.signedInUser(backend, request);
        if (me == null) {
            return status(0, "Unauthorized");
        }
        LocalDate from = LocalDate.parse(request.field("start_date"));
        LocalDate to = LocalDate.parse(request.field("end_date"));
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement row : backend.table("users")) {
            JsonObject user = row.getAsJsonObject();
            if (user.get("company_id").getAsInt() != me.get("company_id").getAsInt()) {
                continue;
            }
            int points = 0;
            for (String kind : SUMMARY) {
                if (!kind.equals("Revenue")) {
                    points += (int) total(backend, user.get("user_id").getAsInt(), kind, from, to);
                }
            }
            JsonObject leader = new JsonObject();
            leader.addProperty("id", user.get("user_id").getAsInt());
            leader.addProperty("name", user.get("user_full_name").getAsString());
            leader.addProperty("category_name", "Points");
            leader.addProperty("point", points);
            leader.addProperty("profile_pic", user.get("profile_pic").getAsString());
            ranked.add(leader);
        }
        ranked.sort((a, b) -> b.get("point").getAsInt() - a.get("point").getAsInt());
        int pageNo = Math.max(1, request.intField("page_number"));
        int size = request.intField("number_of_data") > 0 ? request.intField("number_of_data") : 10;
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * size; i < ranked.size() && page.size() < size; i++) {
            page.add(ranked.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("leaderList", page);
        answer.addProperty("leadersCount", ranked.size());
        answer.addProperty("currentPage", pageNo);
        // The seed names no teams, zones or regions to filter by.
        answer.add("viewUserTeams", new JsonArray());
        answer.add("viewUserZones", new JsonArray());
        answer.add("viewUserRegions", new JsonArray());
        return answer;
    }

    /** DprSummaryResponse: the viewed user's activity on the date, and the report they submitted for it. */
    private static Object dprDetails(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.signedInUser(backend, request);
        JsonObject user = me == null ? null : viewedUser(backend, request, me);
        if (user == null) {
            return status(0, "Not allowed");
        }
        int userId = user.get("user_id").getAsInt();
        String asked = request.field("date");
        LocalDate date = asked == null || asked.isEmpty() ? LocalDate.now() : LocalDate.parse(asked);
        JsonArray sections = new JsonArray();
        JsonArray activity = new JsonArray();
        for (String kind : SUMMARY) {
            activity.add(label(kind, number(total(backend, userId, kind, date, date))));
        }
        sections.add(section("Activity", activity));
        for (JsonElement row : backend.table("dprs")) {
            JsonObject dpr = row.getAsJsonObject();
            if (dpr.get("user_id").getAsInt() == userId && dpr.get("date").getAsString().equals(date.toString())) {
                JsonArray values = new JsonArray();
                for (JsonElement field : formOf(backend, user)) {
                    String name = field.getAsJsonObject().get("variable_name").getAsString();
                    if (dpr.getAsJsonObject("values").has(name)) {
                        values.add(label(field.getAsJsonObject().get("field_name").getAsString(),
                                dpr.getAsJsonObject("values").get(name).getAsString()));
                    }
                }
                sections.add(section("Report", values));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("dprDetails", sections);
        answer.add("viewUsers", ExpenseRoutes.viewUsers(backend, ExpenseRoutes.team(backend, me.get("user_id").getAsInt())));
        return answer;
    }

    private static JsonObject label(String label, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", value);
        return row;
    }

    private static JsonObject section(String label, JsonArray details) {
        JsonObject section = new JsonObject();
        section.addProperty("label", label);
        section.addProperty("label_status", 1);
        section.add("details", details);
        return section;
    }

    /** The DPR form fields of the user's company (CustomFieldsModel keys). */
    private static JsonArray formOf(Backend backend, JsonObject user) {
        JsonObject form = LoginRoutes.byId(backend, "dpr_forms", "company_id", user.get("company_id").getAsInt());
        return form == null ? new JsonArray() : form.getAsJsonArray("fields");
    }

    /** AddDprModel: the fields of the company's DPR form. */
    private static Object dprFields(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.signedInUser(backend, request);
        if (me == null) {
            return status(0, "Unauthorized");
        }
        JsonObject answer = new JsonObject();
        answer.add("fields", formOf(backend, me));
        return answer;
    }

    /**
     * Keeps a report for the signed-in user and the date; every mandatory field (status 2) must be
     * filled.
     */
    private static Object addDpr(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.signedInUser(backend, request);
        if (me == null) {
            return status(0, "Unauthorized");
        }
        JsonObject values = new JsonObject();
        for (JsonElement row : formOf(backend, me)) {
            JsonObject field = row.getAsJsonObject();
            String value = request.field(field.get("variable_name").getAsString());
            if (value == null || value.trim().isEmpty()) {
                if (field.get("status").getAsInt() == 2) {
                    return status(0, field.get("field_name").getAsString() + " is required");
                }
                continue;
            }
            values.addProperty(field.get("variable_name").getAsString(), value);
        }
        JsonObject dpr = new JsonObject();
        dpr.addProperty("id", backend.table("dprs").size() + 1);
        dpr.addProperty("user_id", me.get("user_id").getAsInt());
        dpr.addProperty("date", request.field("date"));
        dpr.add("values", values);
        backend.table("dprs").add(dpr);
        return status(1, "Report submitted");
    }
}
