// Part of the backend stand-in (see Backend.java).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * One lead or customer: its dashboard header, profile, activity timeline, notes, status form
 * and classification, all for a record of the signed-in user's company. lead_profiles holds each
 * record's details and custom field values; lead_activities and lead_notes grow as the app adds
 * notes and changes the status.
 */
class LeadDetailsRoutes {

    static final int PAGE_SIZE = 10;

    static void register(Backend backend) {
        backend.route("app/lead-customer-dashboard-page-new", request -> dashboard(backend, request));
        backend.route("app/lead-customer-details-tab", request -> fields(backend, request, "lead_profile_fields", "profileFormLabel"));
        backend.route("app/lead-customer-status-tab", request -> fields(backend, request, "lead_status_fields", "statusFormLabel"));
        backend.route("app/lead-customer-visit-tab", request -> visits(backend, request));
        backend.route("app/lead-customer-activities-tab", request -> activities(backend, request));
        backend.route("app/lead-customer-notes-tab", request -> notes(backend, request));
        backend.route("app/add_customer_note", request -> addNote(backend, request));
        backend.route("app/update_lead_status_form", request -> updateStatus(backend, request));
        backend.route("app/update_customer_status_form", request -> updateStatus(backend, request));
        backend.route("app/update-lead-customer-classification", request -> classify(backend, request));
    }

    /** The record named by customer_id if it belongs to the user's company; else null (404). */
    private static JsonObject record(Backend backend, Backend.Request request, JsonObject user) {
        JsonObject row = LoginRoutes.byId(backend, "leads", "id", request.intField("customer_id"));
        if (row == null || row.get("company_id").getAsInt() != user.get("company_id").getAsInt()) {
            request.status = 404;
            return null;
        }
        return row;
    }

    private static JsonObject profile(Backend backend, JsonObject row) {
        JsonObject profile = LoginRoutes.byId(backend, "lead_profiles", "lead_id", row.get("id").getAsInt());
        return profile == null ? new JsonObject() : profile;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static String statusName(Backend backend, JsonObject row) {
        JsonObject status = LoginRoutes.byId(backend, "lead_statuses", "id", row.get("lead_status_id").getAsInt());
        return status == null ? "" : status.get("lead_status").getAsString();
    }

    private static JsonObject ok(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", message);
        return answer;
    }

    /** The time now as the routes store it (yyyy-MM-dd HH:mm:ss). */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static void addActivity(Backend backend, JsonObject row, String content) {
        JsonObject activity = new JsonObject();
        activity.addProperty("customer_id", row.get("id").getAsInt());
        activity.addProperty("activity_content", content);
        activity.addProperty("created_at", now());
        activity.addProperty("time_line", "Just now");
        backend.table("lead_activities").add(activity);
    }

    /** Rows of a table for this record, newest (last added) first. */
    private static JsonArray ofRecord(Backend backend, String table, JsonObject row) {
        JsonArray rows = rowsOf(backend, table, row);
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        return newestFirst;
    }

    private static JsonArray page(JsonArray rows, int page) {
        JsonArray answer = new JsonArray();
        for (int i = page * PAGE_SIZE; i < rows.size() && i < (page + 1) * PAGE_SIZE; i++) {
            answer.add(rows.get(i));
        }
        return answer;
    }

    /** The header: the record's details, score, visits, statuses and the company's tab settings. */
    private static Object dashboard(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        JsonObject row = user == null ? null : record(backend, request, user);
        if (row == null) {
            return null;
        }
        JsonObject profile = profile(backend, row);
        JsonObject details = new JsonObject();
        details.addProperty("status", row.get("status_type").getAsInt());
        for (String key : new String[]{"phone", "land_line", "website", "address", "email", "comments", "country_name", "state_name", "industry_name", "expected_value", "lead_source"}) {
            details.addProperty(key, text(profile, key));
        }
        JsonObject owner = LoginRoutes.byId(backend, "users", "user_id", row.get("user_id").getAsInt());
        details.addProperty("assigned_name", owner == null ? "" : owner.get("user_full_name").getAsString());
        details.addProperty("lead_status_type", row.get("status_type").getAsInt() == 0 ? "Lead" : "Customer");
        details.addProperty("lead_status", statusName(backend, row));

        JsonObject answer = ok("Success");
        JsonObject settings = LoginRoutes.byId(backend, "lead_detail_settings", "company_id", row.get("company_id").getAsInt());
        if (settings != null) {
            for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
                answer.add(entry.getKey(), entry.getValue());
            }
            answer.remove("company_id");
        }
        answer.add("customerDetails", details);
        answer.addProperty("created_at", text(profile, "created_at"));
        answer.addProperty("lead_score", profile.has("lead_score") ? profile.get("lead_score").getAsInt() : 0);
        answer.add("visits", rowsOf(backend, "schedules", row));
        answer.add("contacts", rowsOf(backend, "contacts", row));
        answer.add("callHistories", ofRecord(backend, "call_logs", row));
        // Who a quote of the record may be assigned to: the user and their team.
        answer.add("quoteUsers", DealRoutes.quoteUsers(backend, user));
        // The deals a quote of the record may be for: the record's.
        JsonArray quoteDeals = new JsonArray();
        for (JsonElement deal : rowsOf(backend, "opportunities", row)) {
            quoteDeals.add(DealRoutes.view(backend, deal.getAsJsonObject()));
        }
        answer.add("quoteOpportunities", quoteDeals);
        answer.add("leadStatus", backend.table("lead_statuses"));
        return answer;
    }

    /** A form of the company (profile or status) with this record's values filled in. */
    private static Object fields(Backend backend, Backend.Request request, String table, String key) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        JsonObject row = user == null ? null : record(backend, request, user);
        if (row == null) {
            return null;
        }
        JsonObject values = profile(backend, row).has("values") ? profile(backend, row).getAsJsonObject("values") : new JsonObject();
        JsonArray form = new JsonArray();
        for (JsonElement element : backend.table(table)) {
            JsonObject field = element.getAsJsonObject().deepCopy();
            if (field.get("company_id").getAsInt() == row.get("company_id").getAsInt()) {
                String name = field.get("variable_name").getAsString();
                if ("lead_status_id".equals(name)) {
                    field.addProperty("fieldValue", row.get("lead_status_id").getAsString());
                } else if (values.has(name)) {
                    field.add("fieldValue", values.get(name));
                }
                form.add(field);
            }
        }
        JsonObject answer = ok("Success");
        answer.add(key, form);
        answer.add("leadStatus", backend.table("lead_statuses"));
        return answer;
    }

    /** The record's rows of a table (its scheduled visits, contacts …), as stored. */
    private static JsonArray rowsOf(Backend backend, String table, JsonObject row) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : backend.table(table)) {
            if (element.getAsJsonObject().get("customer_id").getAsInt() == row.get("id").getAsInt()) {
                rows.add(element);
            }
        }
        return rows;
    }

    /** One page (from 0) of the record's visits; the digest shows the first open one. */
    private static Object visits(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        JsonObject row = user == null ? null : record(backend, request, user);
        if (row == null) {
            return null;
        }
        JsonArray all = new JsonArray();
        for (JsonElement visit : rowsOf(backend, "schedules", row)) {
            all.add(VisitRoutes.shown(visit.getAsJsonObject()));
        }
        JsonObject answer = ok("Success");
        answer.add("visits", page(all, request.intField("page_number")));
        answer.addProperty("totalCount", all.size());
        return answer;
    }

    /** The timeline, newest first; page_number 0 and 1 are both the first page. */
    private static Object activities(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        JsonObject row = user == null ? null : record(backend, request, user);
        if (row == null) {
            return null;
        }
        JsonArray all = ofRecord(backend, "lead_activities", row);
        JsonObject answer = ok("Success");
        answer.add("activities", page(all, Math.max(0, request.intField("page_number") - 1)));
        answer.addProperty("totalCount", all.size());
        return answer;
    }

    /** The notes, newest first, pages from 0. */
    private static Object notes(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        JsonObject row = user == null ? null : record(backend, request, user);
        if (row == null) {
            return null;
        }
        JsonArray all = ofRecord(backend, "lead_notes", row);
        JsonObject answer = ok("Success");
        answer.add("notes", page(all, request.intField("page_number")));
        answer.addProperty("totalCount", all.size());
        return answer;
    }

    /** Stores a non-blank note by the signed-in user and answers the record's notes (allNotes). */
    private static Object addNote(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        JsonObject row = user == null ? null : record(backend, request, user);
        if (row == null) {
            return null;
        }
        String text = request.field("notes");
        if (text == null || text.trim().isEmpty()) {
            return LoginRoutes.refused("Enter a note");
        }
        JsonObject note = new JsonObject();
        note.addProperty("id", backend.table("lead_notes").size() + 1);
        note.addProperty("customer_id", row.get("id").getAsInt());
        note.addProperty("commented_by", user.get("user_id").getAsInt());
        note.addProperty("commented_name", user.get("user_full_name").getAsString());
        note.addProperty("notes", text);
        note.addProperty("created_at", now());
        note.addProperty("time_line", "Just now");
        backend.table("lead_notes").add(note);
        addActivity(backend, row, user.get("user_full_name").getAsString() + " added a note");
        JsonObject answer = ok("Note added");
        answer.add("allNotes", ofRecord(backend, "lead_notes", row));
        return answer;
    }

    /**
     * The status form's values: mandatory fields (status 2) must be given; lead_status_id must be
     * a status of the company; a lead moved to a customer status (status_type 1) becomes a customer.
     */
    private static Object updateStatus(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        JsonObject row = user == null ? null : record(backend, request, user);
        if (row == null) {
            return null;
        }
        for (JsonElement element : backend.table("lead_status_fields")) {
            JsonObject field = element.getAsJsonObject();
            String value = request.field(field.get("variable_name").getAsString());
            if (field.get("company_id").getAsInt() == row.get("company_id").getAsInt()
                    && field.get("status").getAsInt() == 2 && (value == null || value.trim().isEmpty())) {
                return LoginRoutes.refused(field.get("field_name").getAsString() + " is required");
            }
        }
        JsonObject status = LoginRoutes.byId(backend, "lead_statuses", "id", request.intField("lead_status_id"));
        if (status == null) {
            return LoginRoutes.refused("Unknown status");
        }
        row.addProperty("lead_status_id", status.get("id").getAsInt());
        row.addProperty("status_type", status.get("status_type").getAsInt());
        JsonObject profile = LoginRoutes.byId(backend, "lead_profiles", "lead_id", row.get("id").getAsInt());
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("lead_id", row.get("id").getAsInt());
            backend.table("lead_profiles").add(profile);
        }
        if (!profile.has("values")) {
            profile.add("values", new JsonObject());
        }
        for (JsonElement element : backend.table("lead_status_fields")) {
            String name = element.getAsJsonObject().get("variable_name").getAsString();
            if (!"lead_status_id".equals(name) && request.field(name) != null) {
                profile.getAsJsonObject("values").addProperty(name, request.field(name));
            }
        }
        addActivity(backend, row, "Status changed to " + status.get("lead_status").getAsString());
        JsonObject answer = ok("Status updated");
        answer.addProperty("isLead", status.get("status_type").getAsInt() == 0);
        return answer;
    }

    /** classification 1 hot, 2 warm, 3 cold. */
    private static Object classify(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        JsonObject row = user == null ? null : record(backend, request, user);
        if (row == null) {
            return null;
        }
        int classification = request.intField("classification");
        if (classification < 1 || classification > 3) {
            return LoginRoutes.refused("Unknown classification");
        }
        row.addProperty("lead_classification", classification);
        return ok("Classification updated");
    }
}
