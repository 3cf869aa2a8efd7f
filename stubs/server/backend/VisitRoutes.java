// Part of the backend stand-in (see Backend.java): visits (the "schedules" table): the day's plan,
// the check-in restriction, scheduling and cancelling, new and updated visits, missed visits,
// beats and the forms filled during a visit.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class VisitRoutes {

    private static final int PAGE = 10;

    static void register(Backend backend) {
        backend.route("app/visit-list", request -> visitList(backend, request));
        backend.route("app/visit-location-restriction-details", request -> restriction(backend, request));
        backend.route("app/add_visit_details", request -> newVisitForm(backend, request));
        backend.route("app/add_visit_form", request -> addNewVisit(backend, request));
        backend.route("app/get-all-missed-visits", request -> missedVisits(backend, request));
        backend.route("app/remove-missed-activity", request -> removeMissed(backend, request));
        backend.route("app/visit-form-tab-new-forms", request -> customerForms(backend, request));
        backend.route("app/get_new_form_details", request -> formDetails(backend, request));
        backend.route("app/add_form_value", request -> addFormValue(backend, request));
        backend.route("app/lead-customer-visit-details", request -> visitDetails(backend, request));
        backend.route("app/get_contacts_and _opportunities", request -> contactsAndDeals(backend, request));
        backend.route("app/update_visit_form", request -> updateVisit(backend, request));
        backend.route("app/view-schedule-visit-custom-field-form", request -> scheduleFields(backend, request));
        backend.route("app/view-schedule-visit-form", request -> scheduleForm(backend, request));
        backend.route("app/schedule_visit_details", request -> scheduleChoices(backend, request));
        backend.route("app/submit-schedule-visit-form-details", request -> submitSchedule(backend, request));
        backend.route("app/schedule_visit_new", request -> scheduleVisit(backend, request));
        backend.route("app/cancel-user-visit", request -> cancelVisit(backend, request));
        backend.route("app/fetch-all-beats", request -> beats(backend, request));
        backend.route("app/schedule-beat-for-the-day", request -> scheduleBeat(backend, request));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    static JsonObject visit(Backend backend, long id) {
        for (JsonElement row : backend.table("schedules")) {
            if (row.getAsJsonObject().get("id").getAsLong() == id) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** A visit as the app's VisitListRealm reads it: date/time from the schedule, an open past one as missed (2). */
    static JsonObject shown(JsonObject visit) {
        JsonObject row = visit.deepCopy();
        row.remove("user_id");
        row.addProperty("date", visit.get("schedule_date").getAsString());
        row.addProperty("time", visit.get("schedule_time").getAsString());
        if (!row.has("visit_content")) {
            row.add("visit_content", visit.get("schedule_content"));
        }
        // Whom the visit is with: the name the visit rows and the reschedule screen show.
        String[] name = visit.get("full_name").getAsString().split(" ", 2);
        row.addProperty("first_name", name[0]);
        row.addProperty("last_name", name.length > 1 ? name[1] : "");
        row.add("customer_name", visit.get("full_name"));
        if (visit.get("visit_status").getAsInt() == 0 && visit.get("schedule_date").getAsString().compareTo(today()) < 0) {
            row.addProperty("visit_status", 2);
        }
        return row;
    }

    /** app/visit-list: a page of user_id's visits on filter_date, for customer_id (0 = any) and visit_status_id (0 = any), with the filter labels. */
    private static Object visitList(Backend backend, Backend.Request request) {
        if (LoginRoutes.signedInUser(backend, request) == null) {
            return null;
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("schedules")) {
            JsonObject row = shown(element.getAsJsonObject());
            if (element.getAsJsonObject().get("user_id").getAsInt() == request.intField("user_id")
                    && row.get("schedule_date").getAsString().equals(request.field("filter_date"))
                    && (request.intField("customer_id") == 0 || row.get("customer_id").getAsInt() == request.intField("customer_id"))
                    && (request.intField("visit_status_id") == 0 || row.get("visit_status").getAsInt() == request.intField("visit_status_id"))) {
                found.add(row);
            }
        }
        JsonArray page = new JsonArray();
        int from = request.intField("page_number") * PAGE;
        for (int i = from; i < found.size() && i < from + PAGE; i++) {
            page.add(found.get(i));
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.add("visits", page);
        answer.add("filterLabels", backend.data().get("filter_labels"));
        return answer;
    }

    /** app/visit-location-restriction-details: the company's check-in distance rule. */
    private static Object restriction(Backend backend, Backend.Request request) {
        if (LoginRoutes.signedInUser(backend, request) == null) {
            return null;
        }
        for (JsonElement row : backend.table("visit_settings")) {
            if (row.getAsJsonObject().get("company_id").getAsInt() == request.intField("company_id")) {
                JsonObject answer = row.getAsJsonObject().deepCopy();
                answer.addProperty("status", 1);
                return answer;
            }
        }
        JsonObject answer = status(1, "");
        answer.addProperty("visitRestrictionEnable", 1);
        return answer;
    }

    static JsonObject lead(Backend backend, long id) {
        for (JsonElement row : backend.table("leads")) {
            if (row.getAsJsonObject().get("id").getAsLong() == id) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds an open visit of user to the customer; returns it. */
    static JsonObject addVisit(Backend backend, int userId, JsonObject customer, String date, String time, String content) {
        long id = LoginRoutes.nextId(backend.table("schedules"), "id", 951);
        JsonObject visit = new JsonObject();
        visit.addProperty("id", id);
        visit.addProperty("user_id", userId);
        visit.addProperty("customer_id", customer.get("id").getAsLong());
        visit.addProperty("status_type", customer.get("status_type").getAsInt());
        visit.addProperty("full_name", customer.get("customer_name").getAsString());
        visit.addProperty("company_name", customer.get("company_name").getAsString());
        visit.addProperty("address", "");
        visit.addProperty("schedule_date", date);
        visit.addProperty("schedule_time", time);
        visit.addProperty("schedule_content", content);
        visit.addProperty("lead_status", "");
        visit.addProperty("visit_status", 0);
        visit.addProperty("status", 0);
        backend.table("schedules").add(visit);
        return visit;
    }

    private static JsonArray beatsOf(Backend backend, Backend.Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement row : backend.table("beats")) {
            JsonObject beat = row.getAsJsonObject();
            if (beat.get("company_id").getAsInt() == request.intField("company_id") && beat.get("user_id").getAsInt() == request.intField("user_id")) {
                found.add(beat);
            }
        }
        return found;
    }

    /** app/fetch-all-beats: a page of user_id's beats. */
    private static Object beats(Backend backend, Backend.Request request) {
        if (LoginRoutes.signedInUser(backend, request) == null) {
            return null;
        }
        JsonArray found = beatsOf(backend, request);
        JsonArray page = new JsonArray();
        int from = request.intField("page_number") * PAGE;
        for (int i = from; i < found.size() && i < from + PAGE; i++) {
            JsonObject beat = found.get(i).getAsJsonObject().deepCopy();
            beat.remove("customer_ids");
            page.add(beat);
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.add("beats", page);
        return answer;
    }

    /** app/schedule-beat-for-the-day: an open visit today for each of the beat's customers. */
    private static Object scheduleBeat(Backend backend, Backend.Request request) {
        if (LoginRoutes.signedInUser(backend, request) == null) {
            return null;
        }
        for (JsonElement row : beatsOf(backend, request)) {
            JsonObject beat = row.getAsJsonObject();
            if (beat.get("id").getAsInt() == request.intField("beat_id")) {
                for (JsonElement customer : beat.getAsJsonArray("customer_ids")) {
                    addVisit(backend, request.intField("user_id"), lead(backend, customer.getAsLong()), today(), "09:00", beat.get("beat_name").getAsString());
                }
                return status(1, "Beat scheduled for today");
            }
        }
        return status(0, "Beat not found");
    }

    static JsonArray companyRows(Backend backend, String table, int companyId) {
        JsonArray found = new JsonArray();
        for (JsonElement row : backend.table(table)) {
            if (row.getAsJsonObject().get("company_id").getAsInt() == companyId) {
                found.add(row);
            }
        }
        return found;
    }

    private static JsonArray visitFields(Backend backend, int companyId) {
        JsonArray forms = companyRows(backend, "visit_forms", companyId);
        return forms.size() == 0 ? new JsonArray() : forms.get(0).getAsJsonObject().getAsJsonArray("viewFormLabelOrder");
    }

    /** app/add_visit_details: the user's customers, the visit modes and the visit fields. */
    private static Object newVisitForm(Backend backend, Backend.Request request) {
        if (LoginRoutes.signedInUser(backend, request) == null) {
            return null;
        }
        JsonArray customers = new JsonArray();
        for (JsonElement element : backend.table("leads")) {
            JsonObject lead = element.getAsJsonObject();
            if (lead.get("company_id").getAsInt() == request.intField("company_id") && lead.get("user_id").getAsInt() == request.intField("user_id")
                    && lead.get("status_type").getAsInt() == 1) {
                JsonObject row = new JsonObject();
                row.add("id", lead.get("id"));
                row.add("customer_name", lead.get("customer_name"));
                row.add("company_name", lead.get("company_name"));
                customers.add(row);
            }
        }
        JsonObject answer = status(1, "");
        answer.add("viewCustomers", customers);
        answer.add("visitModes", companyRows(backend, "visit_modes", request.intField("company_id")));
        answer.add("viewFormLabelOrder", visitFields(backend, request.intField("company_id")));
        return answer;
    }

    /** app/add_visit_form: a visit made now to customer_id, stored completed with the mandatory fields filled. */
    private static Object addNewVisit(Backend backend, Backend.Request request) {
        if (LoginRoutes.signedInUser(backend, request) == null) {
            return null;
        }
        JsonObject customer = lead(backend, request.intField("customer_id"));
        if (customer == null || customer.get("company_id").getAsInt() != request.intField("company_id")) {
            return status(0, "Customer not found");
        }
        JsonArray fields = visitFields(backend, request.intField("company_id"));
        for (JsonElement element : fields) {
            JsonObject field = element.getAsJsonObject();
            String value = request.field(field.get("variable_name").getAsString());
            if (field.get("status").getAsInt() == 2 && (value == null || value.trim().isEmpty())) {
                return status(0, field.get("field_name").getAsString() + " is required");
            }
        }
        JsonObject visit = addVisit(backend, request.intField("user_id"), customer, today(),
                new SimpleDateFormat("HH:mm", Locale.US).format(new Date()), "");
        visit.addProperty("visit_status", 1);
        visit.addProperty("visit_mode_id", request.intField("visit_mode_id"));
        for (JsonElement element : fields) {
            String key = element.getAsJsonObject().get("variable_name").getAsString();
            visit.addProperty(key, request.field(key));
        }
        return status(1, "Visit added");
    }

    /** app/get-all-missed-visits: a page (number_of_item) of user_id's open visits dated before today. */
    private static Object missedVisits(Backend backend, Backend.Request request) {
        if (LoginRoutes.signedInUser(backend, request) == null) {
            return null;
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("schedules")) {
            JsonObject row = shown(element.getAsJsonObject());
            if (element.getAsJsonObject().get("user_id").getAsInt() == request.intField("user_id") && row.get("visit_status").getAsInt() == 2) {
                row.add("customer_name", row.get("company_name"));
                found.add(row);
            }
        }
        int size = request.intField("number_of_item") > 0 ? request.intField("number_of_item") : PAGE;
        JsonArray page = new JsonArray();
        for (int i = request.intField("page_number") * size; i < found.size() && i < (request.intField("page_number") + 1) * size; i++) {
            page.add(found.get(i));
        }
        JsonObject answer = status(1, "");
        answer.addProperty("activitiesCount", found.size());
        answer.add("activities", page);
        return answer;
    }

    /** app/remove-missed-activity: a missed visit of the company is closed as cancelled (3). */
    private static Object removeMissed(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject visit = visit(backend, request.intField("visit_id"));
        if (visit == null || shown(visit).get("visit_status").getAsInt() != 2 || lead(backend, visit.get("customer_id").getAsLong()) == null
                || lead(backend, visit.get("customer_id").getAsLong()).get("company_id").getAsInt() != user.get("company_id").getAsInt()) {
            return status(0, "Missed visit not found");
        }
        visit.addProperty("visit_status", 3);
        return status(1, "Missed visit removed");
    }

    private static JsonObject customerForm(Backend backend, int companyId, int formId) {
        for (JsonElement row : companyRows(backend, "customer_forms", companyId)) {
            if (row.getAsJsonObject().get("form_id").getAsInt() == formId) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** app/visit-form-tab-new-forms: the forms that can be filled for customer_id. */
    private static Object customerForms(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonArray forms = new JsonArray();
        if (lead(backend, request.intField("customer_id")) != null) {
            for (JsonElement row : companyRows(backend, "customer_forms", user.get("company_id").getAsInt())) {
                JsonObject form = new JsonObject();
                form.add("form_id", row.getAsJsonObject().get("form_id"));
                form.add("form_name", row.getAsJsonObject().get("form_name"));
                form.addProperty("updated_at", "");
                form.addProperty("approve_reject_status", 0);
                form.addProperty("approval_enable_status", 0);
                form.addProperty("draft_status", 0);
                form.addProperty("approve_privilege", 0);
                form.addProperty("edit_privilege", 0);
                forms.add(form);
            }
        }
        JsonObject answer = status(1, "");
        answer.add("newForms", forms);
        return answer;
    }

    /** app/get_new_form_details: the fields of form_id. */
    private static Object formDetails(Backend backend, Backend.Request request) {
        if (LoginRoutes.signedInUser(backend, request) == null) {
            return null;
        }
        JsonObject form = customerForm(backend, request.intField("company_id"), request.intField("form_id"));
        JsonObject answer = status(form == null ? 0 : 1, "");
        answer.add("viewFormLabelOrder", form == null ? new JsonArray() : form.getAsJsonArray("viewFormLabelOrder"));
        return answer;
    }

    /** app/add_form_value: the filled form_id stored on element_id (a customer), mandatory fields required. */
    private static Object addFormValue(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject form = customerForm(backend, user.get("company_id").getAsInt(), request.intField("form_id"));
        if (form == null || lead(backend, request.intField("element_id")) == null) {
            return status(0, "Form not found");
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("form_value_id", backend.table("customer_form_values").size() + 1);
        saved.addProperty("form_id", request.intField("form_id"));
        saved.addProperty("element_id", request.intField("element_id"));
        saved.addProperty("user_id", user.get("user_id").getAsInt());
        for (JsonElement element : form.getAsJsonArray("viewFormLabelOrder")) {
            JsonObject field = element.getAsJsonObject();
            String value = request.field(field.get("variable_name").getAsString());
            if (field.get("status").getAsInt() == 2 && (value == null || value.trim().isEmpty())) {
                return status(0, field.get("field_name").getAsString() + " is required");
            }
            saved.addProperty(field.get("variable_name").getAsString(), value);
        }
        backend.table("customer_form_values").add(saved);
        return status(1, "Form saved");
    }

    /** A visit of the signed-in user's company, or null. */
    private static JsonObject companyVisit(Backend backend, JsonObject user, long id) {
        JsonObject visit = visit(backend, id);
        if (visit == null) {
            return null;
        }
        JsonObject customer = lead(backend, visit.get("customer_id").getAsLong());
        return customer != null && customer.get("company_id").getAsInt() == user.get("company_id").getAsInt() ? visit : null;
    }

    /** app/lead-customer-visit-details: the visit with its update fields (saved values filled in). */
    private static Object visitDetails(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject visit = companyVisit(backend, user, request.intField("visit_id"));
        if (visit == null) {
            return status(0, "Visit not found");
        }
        JsonObject answer = withFields(backend, visit, user.get("company_id").getAsInt());
        answer.addProperty("status", 1);
        return answer;
    }

    /** A visit as the visit rows show it, with its update fields (saved values filled in), contacts and deals. */
    static JsonObject withFields(Backend backend, JsonObject visit, int companyId) {
        JsonObject answer = shown(visit);
        JsonArray fields = new JsonArray();
        for (JsonElement element : visitFields(backend, companyId)) {
            JsonObject field = element.getAsJsonObject().deepCopy();
            JsonElement value = visit.get(field.get("variable_name").getAsString());
            if (value != null && !value.isJsonNull()) {
                field.add("fieldValue", value);
            }
            fields.add(field);
        }
        answer.add("viewFormLabelOrder", fields);
        answer.add("contacts", new JsonArray());
        answer.add("opportunities", new JsonArray());
        return answer;
    }

    /** app/get_contacts_and _opportunities: the lead statuses a visit can move the customer to. */
    private static Object contactsAndDeals(Backend backend, Backend.Request request) {
        if (LoginRoutes.signedInUser(backend, request) == null) {
            return null;
        }
        JsonObject answer = status(1, "");
        answer.add("leadStatus", backend.table("lead_statuses"));
        return answer;
    }

    /** app/update_visit_form: the user's open visit id closed as completed with check-in/out and the mandatory fields. */
    private static Object updateVisit(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject visit = companyVisit(backend, user, request.intField("id"));
        if (visit == null || visit.get("user_id").getAsInt() != user.get("user_id").getAsInt() || visit.get("visit_status").getAsInt() != 0) {
            return status(0, "Visit not found");
        }
        JsonArray fields = visitFields(backend, user.get("company_id").getAsInt());
        for (JsonElement element : fields) {
            JsonObject field = element.getAsJsonObject();
            String value = request.field(field.get("variable_name").getAsString());
            if (field.get("status").getAsInt() == 2 && (value == null || value.trim().isEmpty())) {
                return status(0, field.get("field_name").getAsString() + " is required");
            }
        }
        for (JsonElement element : fields) {
            String key = element.getAsJsonObject().get("variable_name").getAsString();
            visit.addProperty(key, request.field(key));
        }
        for (String key : new String[]{"check_in_time", "check_out_time", "latitude", "longitude", "location_name"}) {
            visit.addProperty(key, request.field(key));
        }
        visit.addProperty("visit_status", 1);
        return status(1, "Visit updated");
    }

    /** The users a visit of user may be assigned to: the user, then the members of the team the user leads. */
    private static JsonArray assignees(Backend backend, JsonObject user) {
        JsonArray ids = new JsonArray();
        ids.add(user.get("user_id").getAsInt());
        for (JsonElement row : backend.table("teams")) {
            if (row.getAsJsonObject().get("team_lead_id").getAsInt() == user.get("user_id").getAsInt()) {
                ids.addAll(row.getAsJsonObject().getAsJsonArray("user_ids"));
            }
        }
        return ids;
    }

    /** app/view-schedule-visit-custom-field-form, app/view-schedule-visit-form: the assign-to field (id 112) with its users. */
    private static Object scheduleFields(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        for (JsonElement id : assignees(backend, user)) {
            for (JsonElement row : backend.table("users")) {
                if (row.getAsJsonObject().get("user_id").getAsInt() == id.getAsInt()) {
                    names.append(names.length() > 0 ? "," : "").append(row.getAsJsonObject().get("user_full_name").getAsString());
                    ids.append(ids.length() > 0 ? "," : "").append(id.getAsInt());
                }
            }
        }
        JsonObject field = new JsonObject();
        field.addProperty("id", 112);
        field.addProperty("custom_static", 0);
        field.addProperty("field_name", "Assign to");
        field.addProperty("field_type", 4);
        field.addProperty("status", 2);
        field.addProperty("variable_name", "assign_to");
        field.addProperty("value", names.toString());
        field.addProperty("value_id", ids.toString());
        JsonArray fields = new JsonArray();
        fields.add(field);
        JsonObject answer = status(1, "");
        answer.add("fields", fields);
        return answer;
    }

    /**
     * app/schedule_visit_new: an open visit of user_id (the user or a team member) to customer_id, not before today;
     * with cancel_visit_id, a reschedule as in submitSchedule.
     */
    private static Object scheduleVisit(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        if (request.intField("cancel_visit_id") != 0) {
            return submitSchedule(backend, request);
        }
        JsonObject customer = lead(backend, request.intField("customer_id"));
        String date = request.field("schedule_date");
        String time = request.field("schedule_time");
        if (customer == null || customer.get("company_id").getAsInt() != user.get("company_id").getAsInt()) {
            return status(0, "Customer not found");
        }
        if (!assignees(backend, user).contains(new com.google.gson.JsonPrimitive(request.intField("user_id")))) {
            return status(0, "You cannot assign visits to this user");
        }
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}") || date.compareTo(today()) < 0 || time == null || time.isEmpty()) {
            return status(0, "Choose a date from today and a time");
        }
        addVisit(backend, request.intField("user_id"), customer, date, time, request.field("visit_note"));
        return status(1, "Visit scheduled");
    }

    private static JsonObject formField(int id, int type, String name, String variable, int status) {
        JsonObject field = new JsonObject();
        field.addProperty("id", id);
        field.addProperty("custom_static", 1);
        field.addProperty("field_type", type);
        field.addProperty("field_name", name);
        field.addProperty("variable_name", variable);
        field.addProperty("status", status);
        return field;
    }

    /** app/view-schedule-visit-form: the assign-to field, then customer, date, time tied to the date, note. */
    private static Object scheduleForm(Backend backend, Backend.Request request) {
        JsonObject answer = (JsonObject) scheduleFields(backend, request);
        if (answer == null) {
            return null;
        }
        JsonArray fields = answer.getAsJsonArray("fields");
        fields.add(formField(1, 19, "Customer", "customer_id", 2));
        fields.add(formField(2, 6, "Date", "schedule_date", 2));
        JsonObject time = formField(3, 7, "Time", "schedule_time", 2);
        time.addProperty("related_id", 2);
        fields.add(time);
        fields.add(formField(4, 2, "Note", "visit_note", 1));
        return answer;
    }

    /** app/schedule_visit_details: the users visits may be assigned to and the company's leads/customers of those users. */
    private static Object scheduleChoices(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonArray ids = assignees(backend, user);
        JsonArray users = new JsonArray();
        for (JsonElement row : backend.table("users")) {
            JsonObject member = row.getAsJsonObject();
            if (ids.contains(member.get("user_id"))) {
                String[] name = member.get("user_full_name").getAsString().split(" ", 2);
                JsonObject shown = new JsonObject();
                shown.add("id", member.get("user_id"));
                shown.add("user_id", member.get("user_id"));
                shown.addProperty("first_name", name[0]);
                shown.addProperty("last_name", name.length > 1 ? name[1] : "");
                shown.add("user_name", member.get("user_full_name"));
                users.add(shown);
            }
        }
        JsonArray customers = new JsonArray();
        for (JsonElement row : companyRows(backend, "leads", user.get("company_id").getAsInt())) {
            JsonObject lead = row.getAsJsonObject();
            if (ids.contains(lead.get("user_id"))) {
                JsonObject shown = new JsonObject();
                shown.add("customer_id", lead.get("id"));
                shown.add("customer_name", lead.get("customer_name"));
                shown.add("company_name", lead.get("company_name"));
                shown.add("assigned_to_id", lead.get("user_id"));
                shown.add("status_type", lead.get("status_type"));
                shown.add("lead_status_id", lead.get("lead_status_id"));
                customers.add(shown);
            }
        }
        JsonObject answer = status(1, "");
        answer.add("viewUsers", users);
        answer.add("viewCustomers", customers);
        return answer;
    }

    /**
     * app/submit-schedule-visit-form-details: with cancel_visit_id, the user's own open visit moved to the new
     * date/time (a reason required); without, a new open visit of user_id to customer_id. Dates from today.
     */
    private static Object submitSchedule(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        String date = request.field("schedule_date");
        String time = request.field("schedule_time");
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}") || date.compareTo(today()) < 0 || time == null || !time.matches("\\d{2}:\\d{2}.*")) {
            return status(0, "Choose a date from today and a time");
        }
        String note = request.field("visit_note");
        if (request.intField("cancel_visit_id") == 0) {
            JsonObject customer = lead(backend, request.intField("customer_id"));
            if (customer == null || customer.get("company_id").getAsInt() != user.get("company_id").getAsInt()) {
                return status(0, "Customer not found");
            }
            if (!assignees(backend, user).contains(new com.google.gson.JsonPrimitive(request.intField("user_id")))) {
                return status(0, "You cannot assign visits to this user");
            }
            addVisit(backend, request.intField("user_id"), customer, date, time.substring(0, 5), note == null ? "" : note.trim());
            return status(1, "Visit scheduled");
        }
        JsonObject visit = companyVisit(backend, user, request.intField("cancel_visit_id"));
        String reason = request.field("cancel_reason");
        if (visit == null || visit.get("user_id").getAsInt() != user.get("user_id").getAsInt() || visit.get("visit_status").getAsInt() != 0) {
            return status(0, "Visit not found");
        }
        if (reason == null || reason.trim().isEmpty() || reason.equals("null")) {
            return status(0, "Give a reason");
        }
        visit.addProperty("schedule_date", date);
        visit.addProperty("schedule_time", time.substring(0, 5));
        visit.addProperty("reschedule_reason", reason.trim());
        if (note != null && !note.trim().isEmpty()) {
            visit.addProperty("schedule_content", note.trim());
        }
        return status(1, "Visit rescheduled");
    }

    /** app/cancel-user-visit: the user's open visit cancelled (3) with its reason. */
    private static Object cancelVisit(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject visit = companyVisit(backend, user, request.intField("visit_id"));
        String reason = request.field("cancel_reason");
        if (visit == null || visit.get("visit_status").getAsInt() != 0) {
            return status(0, "Visit not found");
        }
        if (reason == null || reason.trim().isEmpty()) {
            return status(0, "Give a reason");
        }
        visit.addProperty("visit_status", 3);
        visit.addProperty("cancel_reason", reason.trim());
        visit.addProperty("cancelled_user", user.get("user_id").getAsInt());
        return status(1, "Visit cancelled");
    }
}
