// Part of the backend stand-in (see Backend.java): company forms (list, sections, fields, save,
// filled entries, approve/reject) and approval requests (forms to raise, sections, save, sent and
// received lists, comments).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class FormRoutes {

    private static final int PAGE = 10;

    static void register(Backend backend) {
        backend.route("app/view-general-form-list", request -> generalForms(backend, request));
        backend.route("app/general-form-list-content", request -> formsContent(backend, request));
        backend.route("app/added-general-form-list", request -> addedForms(backend, request));
        backend.route("app/fetch-form-section-details", request -> sections(backend, request, "company_forms", "form_values"));
        backend.route("app/fetch-new-form-section-element-details", request -> fields(backend, request, "company_forms", "form_values"));
        backend.route("app/fetch-added-form-section-element-details", request -> fields(backend, request, "company_forms", "form_values"));
        backend.route("app/submit-form-section-element-details", request -> save(backend, request, "company_forms", "form_values"));
        backend.route("app/view_form_list", request -> recordForms(backend, request));
        backend.route("app/lead-customer-form-tab", request -> recordEntries(backend, request));
        backend.route("app/approve-reject-form-app", request -> approveReject(backend, request));
        backend.route("app/fetch-approval-add-form-list", request -> approvalForms(backend, request));
        backend.route("app/fetch-approval-form-section-details", request -> sections(backend, request, "approval_forms", "approvals"));
        backend.route("app/fetch-approval-form-section-element-details", request -> fields(backend, request, "approval_forms", "approvals"));
        backend.route("app/submit-approval-form-section-element-details", request -> save(backend, request, "approval_forms", "approvals"));
        backend.route("app/fetch-approval-form-list", request -> approvals(backend, request, 0));
        backend.route("app/fetch-approval-received-form-list", request -> approvals(backend, request, request.intField("received_cc_status") + 1));
        backend.route("app/fetch-approval-form", request -> approvalDetails(backend, request));
        backend.route("app/fetch-approval-form-history-list", request -> approvalHistory(backend, request));
        backend.route("app/approval-form-notes-tab", request -> notes(backend, request));
        backend.route("app/add-approval-form-notes", request -> addNote(backend, request));
    }

    private static int companyOf(JsonObject user) {
        return user.get("company_id").getAsInt();
    }

    private static int userIdOf(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    /** The company's form (company_forms or approval_forms) with form_id, or null. */
    private static JsonObject form(Backend backend, String table, JsonObject user, long formId) {
        for (JsonElement element : backend.table(table)) {
            JsonObject form = element.getAsJsonObject();
            if (form.get("form_id").getAsLong() == formId && form.get("company_id").getAsInt() == companyOf(user)) {
                return form;
            }
        }
        return null;
    }

    /** A saved entry of the form the user may see (own, or the form's approver), or null. */
    private static JsonObject entry(Backend backend, String table, JsonObject user, JsonObject form, long formValueId) {
        for (JsonElement element : backend.table(table)) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("form_value_id").getAsLong() == formValueId && entry.get("form_id").getAsLong() == form.get("form_id").getAsLong()
                    && (entry.get("user_id").getAsInt() == userIdOf(user) || form.get("approver_id").getAsInt() == userIdOf(user))) {
                return entry;
            }
        }
        return null;
    }

    private static JsonObject section(JsonObject form, String sectionId) {
        for (JsonElement element : form.getAsJsonArray("sections")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(sectionId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String userName(Backend backend, int userId) {
        JsonObject user = LoginRoutes.byId(backend, "users", "user_id", userId);
        return user == null ? "" : user.get("user_full_name").getAsString();
    }

    private static JsonArray page(JsonArray rows, int pageNo) {
        JsonArray page = new JsonArray();
        for (int i = pageNo * PAGE; i < rows.size() && i < (pageNo + 1) * PAGE; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static JsonArray categories(Backend backend, JsonObject user) {
        JsonArray categories = new JsonArray();
        for (JsonElement element : backend.table("form_categories")) {
            if (element.getAsJsonObject().get("company_id").getAsInt() == companyOf(user)) {
                categories.add(element);
            }
        }
        return categories;
    }

    /** app/view-general-form-list: the company's forms in form_category_id (0 = all), paged. */
    private static Object generalForms(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("company_forms")) {
            JsonObject form = element.getAsJsonObject();
            if (form.get("company_id").getAsInt() == companyOf(user)
                    && (request.intField("form_category_id") == 0 || form.get("form_category_id").getAsInt() == request.intField("form_category_id"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"form_id", "form_category_id", "form_name", "description", "multiple_entry", "approval_enable_status"}) {
                    row.add(key, form.get(key));
                }
                row.addProperty("in_general", 1);
                row.addProperty("form_value_id", 0);
                row.addProperty("approve_reject_status", 0);
                row.addProperty("edit_privilege", 1);
                found.add(row);
            }
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.add("formCategories", categories(backend, user));
        answer.add("newForms", page(found, request.intField("page_number")));
        return answer;
    }

    private static boolean inDesignation(Backend backend, int designationId, int userId) {
        JsonObject designation = LoginRoutes.byId(backend, "designations", "id", designationId);
        if (designation != null) {
            for (JsonElement id : designation.getAsJsonArray("user_ids")) {
                if (id.getAsInt() == userId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * app/general-form-list-content: api_status 0 gives the filter menus (categories, the company's
     * other users, designations); otherwise the filled entries, as app/added-general-form-list.
     */
    private static Object formsContent(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        if (request.intField("api_status") != 0) {
            return addedForms(backend, request);
        }
        JsonArray users = new JsonArray();
        for (JsonElement element : backend.table("users")) {
            JsonObject other = element.getAsJsonObject();
            if (companyOf(other) == companyOf(user) && userIdOf(other) != userIdOf(user)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", userIdOf(other));
                row.addProperty("user_id", String.valueOf(userIdOf(other)));
                row.add("user_name", other.get("user_full_name"));
                row.add("first_name", other.get("user_full_name"));
                users.add(row);
            }
        }
        JsonArray designations = new JsonArray();
        for (JsonElement element : backend.table("designations")) {
            JsonObject designation = element.getAsJsonObject();
            if (designation.get("company_id").getAsInt() == companyOf(user)) {
                JsonObject row = new JsonObject();
                row.add("id", designation.get("id"));
                row.add("category_name", designation.get("category_name"));
                designations.add(row);
            }
        }
        JsonObject answer = status(1, "");
        answer.add("formCategories", categories(backend, user));
        answer.add("viewUsers", users);
        answer.add("viewDesignations", designations);
        return answer;
    }

    /**
     * app/added-general-form-list: filled entries of the company's general forms, newest first, by
     * user_id and designation_id (0 = all) in form_category_id (0 = all).
     */
    private static Object addedForms(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray found = new JsonArray();
        JsonArray values = backend.table("form_values");
        for (int i = values.size() - 1; i >= 0; i--) {
            JsonObject entry = values.get(i).getAsJsonObject();
            JsonObject form = form(backend, "company_forms", user, entry.get("form_id").getAsLong());
            if (form == null || entry.get("element_type").getAsInt() != 7
                    || (request.intField("user_id") != 0 && entry.get("user_id").getAsInt() != request.intField("user_id"))
                    || (request.intField("designation_id") != 0 && !inDesignation(backend, request.intField("designation_id"), entry.get("user_id").getAsInt()))
                    || (request.intField("form_category_id") != 0 && form.get("form_category_id").getAsInt() != request.intField("form_category_id"))) {
                continue;
            }
            boolean approver = form.get("approval_enable_status").getAsInt() == 1 && form.get("approver_id").getAsInt() == userIdOf(user);
            JsonObject row = new JsonObject();
            row.add("form_id", form.get("form_id"));
            row.add("form_category_id", form.get("form_category_id"));
            row.add("form_name", form.get("form_name"));
            row.addProperty("description", "By " + userName(backend, entry.get("user_id").getAsInt()));
            row.add("form_value_id", entry.get("form_value_id"));
            row.add("updated_at", entry.get("updated_at"));
            row.add("approve_reject_status", entry.get("approve_reject_status"));
            row.add("approval_enable_status", form.get("approval_enable_status"));
            row.addProperty("in_general", 1);
            row.addProperty("draft_status", 0);
            row.addProperty("allow_approval", approver && entry.get("approve_reject_status").getAsInt() == 0 ? 1 : 0);
            row.addProperty("approve_privilege", approver ? 1 : 0);
            row.addProperty("edit_privilege", entry.get("user_id").getAsInt() == userIdOf(user) ? 1 : 0);
            found.add(row);
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.add("formCategories", categories(backend, user));
        answer.add("addedForms", page(found, request.intField("page_number")));
        return answer;
    }

    private static final String[] RECORD_FLAGS = {"in_lead", "in_customer", "in_opportunity"};

    /** app/view_form_list: the forms that may be filled for a lead (element_type 0), customer (1) or deal (2). */
    private static Object recordForms(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        int type = request.intField("element_type");
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("company_forms")) {
            JsonObject form = element.getAsJsonObject();
            if (form.get("company_id").getAsInt() == companyOf(user) && type >= 0 && type < RECORD_FLAGS.length
                    && form.has(RECORD_FLAGS[type]) && form.get(RECORD_FLAGS[type]).getAsInt() == 1) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"form_id", "form_name", "description", "multiple_entry", "approval_enable_status"}) {
                    row.add(key, form.get(key));
                }
                row.addProperty("approve_reject_status", 0);
                row.addProperty("edit_privilege", 1);
                found.add(row);
            }
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.add("newForms", found);
        return answer;
    }

    /** app/lead-customer-form-tab: the entries filled for one lead, customer or deal, newest first, paged. */
    private static Object recordEntries(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray found = new JsonArray();
        JsonArray values = backend.table("form_values");
        for (int i = values.size() - 1; i >= 0; i--) {
            JsonObject entry = values.get(i).getAsJsonObject();
            JsonObject form = form(backend, "company_forms", user, entry.get("form_id").getAsLong());
            if (form != null && entry.get("element_type").getAsInt() == request.intField("element_type")
                    && entry.get("element_id").getAsInt() == request.intField("element_id")) {
                JsonObject row = new JsonObject();
                row.add("form_id", form.get("form_id"));
                row.add("form_name", form.get("form_name"));
                row.add("form_value_id", entry.get("form_value_id"));
                row.add("updated_at", entry.get("updated_at"));
                row.add("approve_reject_status", entry.get("approve_reject_status"));
                row.add("approval_enable_status", form.get("approval_enable_status"));
                row.addProperty("edit_privilege", entry.get("user_id").getAsInt() == userIdOf(user) ? 1 : 0);
                row.addProperty("approve_privilege", form.get("approver_id").getAsInt() == userIdOf(user) ? 1 : 0);
                row.addProperty("draft_status", 0);
                found.add(row);
            }
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.add("forms", page(found, request.intField("page_number")));
        return answer;
    }

    /** The sections of a form; each carries the entry's id when that entry holds values for it. */
    private static Object sections(Backend backend, Backend.Request request, String forms, String entries) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject form = form(backend, forms, user, request.intField("form_id"));
        if (form == null) {
            return status(0, "No such form");
        }
        JsonObject entry = request.intField("form_value_id") == 0 ? null : entry(backend, entries, user, form, request.intField("form_value_id"));
        JsonArray sections = new JsonArray();
        for (JsonElement element : form.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", section.get("id"));
            row.add("section_name", section.get("section_name"));
            boolean filled = entry != null && entry.getAsJsonObject("values").has(section.get("id").getAsString());
            row.addProperty("form_value_id", filled ? entry.get("form_value_id").getAsLong() : 0);
            sections.add(row);
        }
        JsonObject answer = status(1, "");
        answer.add("sections", sections);
        answer.addProperty("section_id", sections.get(0).getAsJsonObject().get("id").getAsString());
        return answer;
    }

    /** A section's fields, holding the entry's saved values when form_value_id names one. */
    private static Object fields(Backend backend, Backend.Request request, String forms, String entries) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject form = form(backend, forms, user, request.intField("form_id"));
        JsonObject section = form == null ? null : section(form, request.field("section_id"));
        if (section == null) {
            return status(0, "No such form");
        }
        JsonObject values = null;
        JsonObject entry = null;
        if (request.intField("form_value_id") != 0) {
            entry = entry(backend, entries, user, form, request.intField("form_value_id"));
            if (entry == null) {
                return status(0, "No such entry");
            }
            values = entry.getAsJsonObject("values").getAsJsonObject(section.get("id").getAsString());
        }
        JsonArray fields = new JsonArray();
        for (JsonElement element : section.getAsJsonArray("viewFormLabelOrder")) {
            JsonObject field = element.getAsJsonObject().deepCopy();
            String key = field.get("variable_name").getAsString();
            if (values != null && values.has(key)) {
                field.addProperty("fieldValue", values.get(key).getAsString());
            }
            fields.add(field);
        }
        JsonObject answer = status(1, "");
        answer.add("viewFormLabelOrder", fields);
        answer.addProperty("product_enable_status", form.has("product_enable_status") ? form.get("product_enable_status").getAsInt() : 1);
        answer.addProperty("downloadPdfEnabled", 0);
        answer.add("section_id", section.get("id"));
        // The products and categories saved with the entry, when it holds any.
        if (entry != null && entry.has("selected_product_details")) {
            answer.add("selected_product_details", entry.get("selected_product_details"));
            answer.add("selected_category_details", entry.get("selected_category_details"));
        }
        return answer;
    }

    /**
     * Saves one section: a new entry when form_value_id is 0, else the user's own entry. Required
     * fields (status 2) must be filled. Approval requests start pending.
     */
    private static Object save(Backend backend, Backend.Request request, String forms, String entries) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject form = form(backend, forms, user, request.intField("form_id"));
        JsonObject section = form == null ? null : section(form, request.field("section_id"));
        if (section == null) {
            return status(0, "No such form");
        }
        JsonObject values = new JsonObject();
        for (JsonElement element : section.getAsJsonArray("viewFormLabelOrder")) {
            JsonObject field = element.getAsJsonObject();
            String value = request.field(field.get("variable_name").getAsString());
            if (field.get("status").getAsInt() == 2 && (value == null || value.trim().isEmpty())) {
                return status(0, field.get("field_name").getAsString() + " is required");
            }
            values.addProperty(field.get("variable_name").getAsString(), value == null ? "" : value.trim());
        }
        JsonObject entry;
        if (request.intField("form_value_id") == 0) {
            long id = LoginRoutes.nextId(backend.table(entries), "form_value_id", 1);
            entry = new JsonObject();
            entry.addProperty("form_value_id", id);
            entry.add("form_id", form.get("form_id"));
            entry.add("company_id", user.get("company_id"));
            entry.add("user_id", user.get("user_id"));
            entry.addProperty("element_type", request.intField("element_type"));
            entry.addProperty("element_id", request.intField("element_id"));
            entry.addProperty(entries.equals("approvals") ? "status" : "approve_reject_status", 0);
            entry.add("values", new JsonObject());
            backend.table(entries).add(entry);
        } else {
            entry = entry(backend, entries, user, form, request.intField("form_value_id"));
            if (entry == null) {
                return status(0, "No such entry");
            }
            if (entries.equals("approvals") && request.intField("status") != 0) {
                // The approver's decision on an open request: 2 approve, 3 reject (1 escalates).
                if (form.get("approver_id").getAsInt() != userIdOf(user) || entry.get("status").getAsInt() > 1
                        || request.intField("status") > 3) {
                    return status(0, "You cannot decide this request");
                }
                entry.addProperty("status", request.intField("status"));
                entry.addProperty("status_changed_by", userIdOf(user));
            } else if (entry.get("user_id").getAsInt() != userIdOf(user)
                    || (entries.equals("approvals") && entry.get("status").getAsInt() != 0)) {
                return status(0, "This entry cannot be edited");
            }
        }
        entry.getAsJsonObject("values").add(section.get("id").getAsString(), values);
        entry.addProperty("updated_at", LeadDetailsRoutes.now());
        if (entries.equals("approvals") && (request.intField("form_value_id") == 0 || request.intField("status") != 0)) {
            // A step of the request's history: raised, or decided.
            JsonObject step = new JsonObject();
            step.add("status", entry.get("status"));
            step.add("user_id", user.get("user_id"));
            step.add("updated_at", entry.get("updated_at"));
            if (!entry.has("history")) {
                entry.add("history", new JsonArray());
            }
            entry.getAsJsonArray("history").add(step);
        }
        JsonObject answer = status(1, "Form saved");
        answer.add("form_value_id", entry.get("form_value_id"));
        return answer;
    }

    /** app/approve-reject-form-app: the form's approver decides a pending entry (1 approve, 2 reject). */
    private static Object approveReject(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        for (JsonElement element : backend.table("form_values")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject form = form(backend, "company_forms", user, entry.get("form_id").getAsLong());
            if (form != null && entry.get("form_value_id").getAsLong() == request.intField("form_value_id")) {
                int decision = request.intField("approve_reject_status");
                if (form.get("approver_id").getAsInt() != userIdOf(user) || entry.get("approve_reject_status").getAsInt() != 0
                        || (decision != 1 && decision != 2)) {
                    return status(0, "You cannot decide this form");
                }
                entry.addProperty("approve_reject_status", decision);
                entry.addProperty("approve_reject_by", userIdOf(user));
                if (request.field("approve_reject_reason") != null) {
                    entry.addProperty("approve_reject_reason", request.field("approve_reject_reason"));
                }
                return status(1, decision == 1 ? "Form approved" : "Form rejected");
            }
        }
        return status(0, "No such form");
    }

    /** app/fetch-approval-add-form-list: the approval forms of the company the user may raise. */
    private static Object approvalForms(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("approval_forms")) {
            JsonObject form = element.getAsJsonObject();
            if (form.get("company_id").getAsInt() == companyOf(user)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"form_id", "form_name", "description", "approval_form_icon"}) {
                    row.add(key, form.get(key));
                }
                row.addProperty("approver_name", userName(backend, form.get("approver_id").getAsInt()));
                found.add(row);
            }
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.addProperty("addPrivilege", 1);
        answer.add("forms", page(found, request.intField("page_number")));
        return answer;
    }

    private static boolean ccd(JsonObject form, int userId) {
        for (JsonElement id : form.getAsJsonArray("cc_ids")) {
            if (id.getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Approval requests, newest first: which 0 = raised by the user, 1 = the user is the approver,
     * 2 = the user is copied. status filters by request status (-1 = all; 1, Pending: those not yet decided, 0 and 1).
     */
    private static Object approvals(Backend backend, Backend.Request request, int which) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        int status = request.field("status") == null ? -1 : request.intField("status");
        JsonArray found = new JsonArray();
        JsonArray rows = backend.table("approvals");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject entry = rows.get(i).getAsJsonObject();
            JsonObject form = form(backend, "approval_forms", user, entry.get("form_id").getAsLong());
            int state = entry.get("status").getAsInt();
            if (form == null || (status != -1 && state != status && !(status == 1 && state == 0))
                    || (request.intField("form_id") != 0 && form.get("form_id").getAsInt() != request.intField("form_id"))) {
                continue;
            }
            boolean mine = which == 0 ? entry.get("user_id").getAsInt() == userIdOf(user)
                    : which == 1 ? form.get("approver_id").getAsInt() == userIdOf(user) : ccd(form, userIdOf(user));
            if (!mine) {
                continue;
            }
            found.add(approvalRow(backend, user, form, entry));
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.add("forms", page(found, request.intField("page_number")));
        return answer;
    }

    /** An approval request as the app's Forms reads it, for the user who looks at it. */
    private static JsonObject approvalRow(Backend backend, JsonObject user, JsonObject form, JsonObject entry) {
        int notes = 0;
        for (JsonElement note : backend.table("approval_notes")) {
            if (note.getAsJsonObject().get("form_value_id").getAsLong() == entry.get("form_value_id").getAsLong()) {
                notes++;
            }
        }
        JsonObject row = new JsonObject();
        row.add("form_id", form.get("form_id"));
        row.add("form_name", form.get("form_name"));
        row.addProperty("description", "By " + userName(backend, entry.get("user_id").getAsInt()));
        row.add("form_value_id", entry.get("form_value_id"));
        row.add("status", entry.get("status"));
        row.add("updated_at", entry.get("updated_at"));
        row.addProperty("approver_name", userName(backend, form.get("approver_id").getAsInt()));
        row.addProperty("status_changed_by", userName(backend, entry.has("status_changed_by")
                ? entry.get("status_changed_by").getAsInt() : entry.get("user_id").getAsInt()));
        row.addProperty("approval_enable_status", form.get("approver_id").getAsInt() == userIdOf(user)
                && entry.get("status").getAsInt() <= 1 ? 1 : 0);
        row.addProperty("notes_count", notes);
        row.addProperty("add_edit_status", entry.get("user_id").getAsInt() == userIdOf(user) && entry.get("status").getAsInt() == 0 ? 1 : 0);
        return row;
    }

    /** app/fetch-approval-form: the one request form_value_id names (none if the user takes no part in it). */
    private static Object approvalDetails(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject entry = involved(backend, user, request.intField("form_value_id"));
        JsonArray found = new JsonArray();
        if (entry != null) {
            found.add(approvalRow(backend, user, form(backend, "approval_forms", user, entry.get("form_id").getAsLong()), entry));
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.add("forms", found);
        return answer;
    }

    /** app/fetch-approval-form-history-list: a request's steps (raised, then each decision), newest first, paged. */
    private static Object approvalHistory(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject entry = involved(backend, user, request.intField("form_value_id"));
        if (entry == null) {
            return status(0, "No such request");
        }
        JsonObject form = form(backend, "approval_forms", user, entry.get("form_id").getAsLong());
        JsonArray steps = entry.getAsJsonArray("history");
        JsonArray found = new JsonArray();
        for (int i = steps.size() - 1; i >= 0; i--) {
            JsonObject step = steps.get(i).getAsJsonObject();
            JsonObject row = approvalRow(backend, user, form, entry);
            row.add("status", step.get("status"));
            row.addProperty("status_changed_by", userName(backend, step.get("user_id").getAsInt()));
            row.add("updated_at", step.get("updated_at"));
            found.add(row);
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.add("forms", page(found, request.intField("page_number")));
        return answer;
    }

    /** The approval request the user raised, decides or is copied on; null otherwise. */
    private static JsonObject involved(Backend backend, JsonObject user, long formValueId) {
        for (JsonElement element : backend.table("approvals")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject form = form(backend, "approval_forms", user, entry.get("form_id").getAsLong());
            if (form != null && entry.get("form_value_id").getAsLong() == formValueId
                    && (entry.get("user_id").getAsInt() == userIdOf(user) || form.get("approver_id").getAsInt() == userIdOf(user)
                    || ccd(form, userIdOf(user)))) {
                return entry;
            }
        }
        return null;
    }

    /** app/approval-form-notes-tab: the comments on a request, oldest first, paged. */
    private static Object notes(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        if (involved(backend, user, request.intField("form_value_id")) == null) {
            return status(0, "No such request");
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("approval_notes")) {
            JsonObject note = element.getAsJsonObject();
            if (note.get("form_value_id").getAsLong() == request.intField("form_value_id")) {
                JsonObject row = note.deepCopy();
                row.addProperty("commented_name", userName(backend, note.get("commented_by").getAsInt()));
                found.add(row);
            }
        }
        JsonObject answer = status(1, "");
        answer.addProperty("totalCount", found.size());
        answer.add("notes", page(found, request.intField("page_number")));
        return answer;
    }

    /** app/add-approval-form-notes: a comment by the signed-in user on a request they take part in. */
    private static Object addNote(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        String text = request.field("notes");
        if (involved(backend, user, request.intField("form_value_id")) == null || text == null || text.trim().isEmpty()) {
            return status(0, "Comment not added");
        }
        long id = LoginRoutes.nextId(backend.table("approval_notes"), "id", 1);
        JsonObject note = new JsonObject();
        note.addProperty("id", id);
        note.addProperty("form_value_id", request.intField("form_value_id"));
        note.add("commented_by", user.get("user_id"));
        note.addProperty("notes", text.trim());
        note.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        backend.table("approval_notes").add(note);
        return status(1, "Comment added");
    }
}
