// Part of the backend stand-in (see Backend.java): expenses. The company's purposes, payment
// modes, mileage settings and extra fields, and the expenses themselves, are kept under the keys
// described in "_expenses_notes" of the seed. A team lead (teams) sees and approves the team's
// expenses but never their own; only the owner edits a pending expense or claims an approved one.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ExpenseRoutes {

    private static final int PAGE_SIZE = 10;
    private static final int PENDING = 0, APPROVED = 1, CLAIMED = 2, REJECTED = 3;

    static void register(Backend backend) {
        // The expense list: the viewer's own, or a team member's / the whole team's for a lead;
        // filtered by type, status and dates, newest first, a page at a time, with the totals.
        backend.route("app/get_company_expenses", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            int viewer = user.get("user_id").getAsInt();
            List<Integer> team = team(backend, viewer);
            int asked = request.intField("user_id");
            List<Integer> owners = new ArrayList<>();
            if (asked == 0) {
                owners.add(viewer);
                owners.addAll(team);
            } else if (asked == viewer || team.contains(asked)) {
                owners.add(asked);
            } else {
                return LoginRoutes.refused("You cannot view this user's expenses");
            }
            int type = request.intField("expense_type") == 2 ? 2 : 1;
            String status = request.field("status_id");
            String from = request.field("from_date");
            String to = request.field("to_date");
            List<JsonObject> rows = new ArrayList<>();
            long spent = 0, approved = 0, claimed = 0;
            for (JsonElement element : backend.table("expenses")) {
                JsonObject row = element.getAsJsonObject();
                String date = row.get("date").getAsString();
                if (!owners.contains(row.get("user_id").getAsInt()) || row.get("type").getAsInt() != type
                        || (from != null && !from.isEmpty() && date.compareTo(from) < 0)
                        || (to != null && !to.isEmpty() && date.compareTo(to) > 0)) {
                    continue;
                }
                int state = row.get("expense_status").getAsInt();
                long amount = Math.round(row.get("amount").getAsDouble());
                spent += amount;
                approved += state == APPROVED || state == CLAIMED ? amount : 0;
                claimed += state == CLAIMED ? amount : 0;
                if (status == null || status.isEmpty() || "4".equals(status) || Integer.parseInt(status) == state) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> {
                int byDate = b.get("date").getAsString().compareTo(a.get("date").getAsString());
                return byDate != 0 ? byDate : b.get("expense_id").getAsInt() - a.get("expense_id").getAsInt();
            });
            JsonArray page = new JsonArray();
            int start = request.intField("page_number") * PAGE_SIZE;
            for (int i = start; i < rows.size() && i < start + PAGE_SIZE; i++) {
                page.add(forApp(backend, rows.get(i), user));
            }
            JsonObject answer = form(backend, user);
            answer.add("expenses", page);
            answer.addProperty("totalCount", rows.size());
            answer.addProperty("total_spent", String.valueOf(spent));
            answer.addProperty("approved_amount", String.valueOf(approved));
            answer.addProperty("claimed_amount", String.valueOf(claimed));
            answer.add("viewUsers", viewUsers(backend, team));
            return answer;
        });

        // The new-expense form: purposes, payment modes, the company's extra fields.
        backend.route("app/add_expenses_details", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            return user == null ? LoginRoutes.refused("Session expired") : form(backend, user);
        });

        backend.route("app/add_expenses", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            String error = checkBill(backend, request, user);
            if (error != null) {
                return LoginRoutes.refused(error);
            }
            JsonArray expenses = backend.table("expenses");
            JsonObject row = new JsonObject();
            row.addProperty("expense_id", LoginRoutes.nextId(expenses, "expense_id", 7001));
            row.addProperty("user_id", user.get("user_id").getAsInt());
            row.addProperty("type", 1);
            row.addProperty("expense_status", PENDING);
            fillBill(backend, row, request, user);
            expenses.add(row);
            return status(1, "Expense added");
        });

        // The mileage form: purposes and the company's rates per km.
        backend.route("app/add_expense_mileage_details", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            return user == null ? LoginRoutes.refused("Session expired") : form(backend, user);
        });

        // A mileage expense: the distance is end minus start reading; the amount must be that
        // distance at the company's rate for the vehicle.
        backend.route("app/add_new_expense_mileage", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject settings = companyRow(backend, "expense_settings", user);
            if (settings == null || settings.get("expense_mileage_status").getAsInt() != 1) {
                return LoginRoutes.refused("Mileage expenses are not enabled");
            }
            if (!isOwnRequest(request, user)) {
                return LoginRoutes.refused("You cannot add expenses for another user");
            }
            if (byIdIn(backend, "expense_purposes", request.intField("purpose_id"), user) == null) {
                return LoginRoutes.refused("Please select purpose");
            }
            String date = request.field("date");
            if (date == null || date.isEmpty() || date.compareTo(today()) > 0) {
                return LoginRoutes.refused("Please select a date not in the future");
            }
            double distance = number(request.field("end_reading")) - number(request.field("start_reading"));
            if (distance <= 0) {
                return LoginRoutes.refused("End reading must be greater than the start reading");
            }
            int vehicle = request.intField("vehicle_type") == 2 ? 2 : 1;
            double rate = number(settings.get(vehicle == 2 ? "car_rate" : "bike_rate").getAsString());
            double amount = distance * rate;
            if (Math.abs(amount - number(request.field("amount"))) > 0.01) {
                return LoginRoutes.refused("The amount does not match the mileage rate");
            }
            JsonArray expenses = backend.table("expenses");
            JsonObject row = new JsonObject();
            row.addProperty("expense_id", LoginRoutes.nextId(expenses, "expense_id", 7001));
            row.addProperty("user_id", user.get("user_id").getAsInt());
            row.addProperty("type", 2);
            row.addProperty("date", date);
            row.addProperty("purpose_id", request.intField("purpose_id"));
            row.addProperty("bike_car", vehicle);
            row.addProperty("distance", distance);
            row.addProperty("current_rate", rate);
            row.addProperty("amount", amount);
            row.addProperty("comment", request.field("comment") == null ? "" : request.field("comment"));
            row.addProperty("invoice_image", "");
            row.addProperty("expense_status", PENDING);
            expenses.add(row);
            return status(1, "Mileage expense added");
        });

        backend.route("app/get_company_expense_details", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject row = visible(backend, user, request.intField("expense_id"));
            JsonObject answer = status(1, "");
            answer.addProperty("company_currency_symbol", currency(backend, user));
            JsonArray list = new JsonArray();
            if (row != null) {
                list.add(forApp(backend, row, user));
            }
            answer.add("expenses", list);
            return answer;
        });

        // The owner edits a pending bill expense.
        backend.route("app/update_expense_form", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject row = visible(backend, user, request.intField("expense_id"));
            if (row == null || row.get("user_id").getAsInt() != user.get("user_id").getAsInt()) {
                return LoginRoutes.refused("Only the owner can edit this expense");
            }
            if (row.get("expense_status").getAsInt() != PENDING || row.get("type").getAsInt() != 1) {
                return LoginRoutes.refused("Only a pending expense can be edited");
            }
            String error = checkBill(backend, request, user);
            if (error != null) {
                return LoginRoutes.refused(error);
            }
            String image = row.get("invoice_image").getAsString();
            fillBill(backend, row, request, user);
            if (row.get("invoice_image").getAsString().isEmpty()) {
                row.addProperty("invoice_image", image);
            }
            return status(1, "Expense updated");
        });

        // The team lead approves (approve_status 1) or rejects (2, with the reason) a pending expense.
        backend.route("app/update_approve_status", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject row = visible(backend, user, request.intField("expense_id"));
            if (row == null || !mayApprove(backend, user, row)) {
                return LoginRoutes.refused("You cannot approve this expense");
            }
            if (row.get("expense_status").getAsInt() != PENDING) {
                return LoginRoutes.refused("This expense is no longer pending");
            }
            int decision = request.intField("approve_status");
            if (decision == 1) {
                row.addProperty("expense_status", APPROVED);
                return status(1, "Expense approved");
            }
            String reason = request.field("rejection_comments");
            if (decision != 2 || reason == null || reason.trim().isEmpty() || "null".equals(reason)) {
                return LoginRoutes.refused("Please enter the reason");
            }
            row.addProperty("expense_status", REJECTED);
            row.addProperty("expense_rejection_comments", reason.trim());
            return status(1, "Expense rejected");
        });

        // The owner claims an approved expense.
        backend.route("app/update_claim_status", request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            if (user == null) {
                return LoginRoutes.refused("Session expired");
            }
            JsonObject row = visible(backend, user, request.intField("expense_id"));
            if (row == null || row.get("user_id").getAsInt() != user.get("user_id").getAsInt()
                    || !privilege(backend, user, "expense_claim")) {
                return LoginRoutes.refused("Only the owner can claim this expense");
            }
            if (row.get("expense_status").getAsInt() != APPROVED) {
                return LoginRoutes.refused("Only an approved expense can be claimed");
            }
            row.addProperty("expense_status", CLAIMED);
            return status(1, "Expense claimed");
        });
    }

    // ---- helpers ----

    /** The team as the lists' user filter shows it: id, user_id and name of each member. */
    static JsonArray viewUsers(Backend backend, List<Integer> team) {
        JsonArray users = new JsonArray();
        for (int id : team) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("user_id", id);
            item.addProperty("user_name", LoginRoutes.byId(backend, "users", "user_id", id).get("user_full_name").getAsString());
            users.add(item);
        }
        return users;
    }

    /** Ids of the users the lead's team holds (none when the user leads no team). */
    static List<Integer> team(Backend backend, int leadId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement team : backend.table("teams")) {
            if (team.getAsJsonObject().get("team_lead_id").getAsInt() == leadId) {
                for (JsonElement id : team.getAsJsonObject().getAsJsonArray("user_ids")) {
                    ids.add(id.getAsInt());
                }
            }
        }
        return ids;
    }

    static boolean privilege(Backend backend, JsonObject user, String name) {
        JsonObject company = LoginRoutes.byId(backend, "companies", "company_id", user.get("company_id").getAsInt());
        for (JsonElement role : company.getAsJsonArray("roles")) {
            JsonObject r = role.getAsJsonObject();
            if (r.get("role_id").getAsInt() == user.get("role_id").getAsInt()) {
                JsonElement value = r.getAsJsonObject("privilege").get(name);
                return value != null && value.getAsInt() == 1;
            }
        }
        return false;
    }

    /** The lead of the owner's team with the approve privilege; never the owner. */
    private static boolean mayApprove(Backend backend, JsonObject user, JsonObject row) {
        return privilege(backend, user, "expense_approve")
                && team(backend, user.get("user_id").getAsInt()).contains(row.get("user_id").getAsInt());
    }

    /** The expense if this user owns it or leads its owner, else null. */
    private static JsonObject visible(Backend backend, JsonObject user, int expenseId) {
        for (JsonElement element : backend.table("expenses")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("expense_id").getAsInt() == expenseId) {
                int owner = row.get("user_id").getAsInt();
                int id = user.get("user_id").getAsInt();
                return owner == id || team(backend, id).contains(owner) ? row : null;
            }
        }
        return null;
    }

    private static JsonObject companyRow(Backend backend, String table, JsonObject user) {
        for (JsonElement row : backend.table(table)) {
            if (row.getAsJsonObject().get("company_id").getAsInt() == user.get("company_id").getAsInt()) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byIdIn(Backend backend, String table, int id, JsonObject user) {
        for (JsonElement row : backend.table(table)) {
            JsonObject r = row.getAsJsonObject();
            if (r.get("id").getAsInt() == id && r.get("company_id").getAsInt() == user.get("company_id").getAsInt()) {
                return r;
            }
        }
        return null;
    }

    private static String currency(Backend backend, JsonObject user) {
        JsonObject settings = companyRow(backend, "expense_settings", user);
        return settings == null ? "" : settings.get("company_currency_symbol").getAsString();
    }

    /** The company's extra fields (CustomFieldsModel keys). */
    private static JsonArray fields(Backend backend, JsonObject user) {
        JsonObject row = companyRow(backend, "expense_fields", user);
        return row == null ? new JsonArray() : row.getAsJsonArray("fields");
    }

    /**
     * What the forms and the list share: purposes and payment modes, each led by a "select" entry
     * with id 0 (the app counts the first entry as nothing chosen), the extra fields and settings.
     */
    private static JsonObject form(Backend backend, JsonObject user) {
        JsonObject answer = status(1, "");
        answer.add("purpose", choices(backend, "expense_purposes", "purpose_type", "Select purpose", user));
        answer.add("payModes", choices(backend, "expense_pay_modes", "pay_mode_type", "Select payment mode", user));
        answer.add("fields", fields(backend, user));
        JsonObject settings = companyRow(backend, "expense_settings", user);
        if (settings != null) {
            JsonObject copy = settings.deepCopy();
            copy.remove("company_id");
            copy.remove("company_currency_symbol");
            answer.add("expenseSettings", copy);
        }
        answer.addProperty("company_currency_symbol", currency(backend, user));
        return answer;
    }

    private static JsonArray choices(Backend backend, String table, String label, String none, JsonObject user) {
        JsonArray list = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("id", 0);
        first.addProperty(label, none);
        list.add(first);
        for (JsonElement row : backend.table(table)) {
            if (row.getAsJsonObject().get("company_id").getAsInt() == user.get("company_id").getAsInt()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", row.getAsJsonObject().get("id").getAsInt());
                item.addProperty(label, row.getAsJsonObject().get(label).getAsString());
                list.add(item);
            }
        }
        return list;
    }

    /** A stored expense in the app's keys (ExpensesListRealm) as seen by this user. */
    private static JsonObject forApp(Backend backend, JsonObject row, JsonObject viewer) {
        JsonObject item = new JsonObject();
        int state = row.get("expense_status").getAsInt();
        item.addProperty("expense_id", row.get("expense_id").getAsInt());
        item.addProperty("user_id", row.get("user_id").getAsInt());
        item.addProperty("type", row.get("type").getAsInt());
        item.addProperty("date", row.get("date").getAsString());
        item.addProperty("amount", Math.round(row.get("amount").getAsDouble()));
        item.addProperty("comment", row.get("comment").getAsString());
        item.addProperty("purpose_id", row.get("purpose_id").getAsInt());
        JsonObject purpose = byIdIn(backend, "expense_purposes", row.get("purpose_id").getAsInt(), viewer);
        item.addProperty("purpose_type", purpose == null ? "" : purpose.get("purpose_type").getAsString());
        int mode = row.has("pay_mode_id") ? row.get("pay_mode_id").getAsInt() : 0;
        item.addProperty("pay_mode_id", mode);
        JsonObject payMode = byIdIn(backend, "expense_pay_modes", mode, viewer);
        item.addProperty("pay_mode_type", payMode == null ? "" : payMode.get("pay_mode_type").getAsString());
        item.addProperty("invoice_image", row.get("invoice_image").getAsString());
        item.addProperty("invoice_image_url", "");
        item.addProperty("baseFlag", 0);
        item.addProperty("expense_status", state);
        item.addProperty("approve_status", state == PENDING ? 0 : state == REJECTED ? 2 : 1);
        item.addProperty("claim_status", state == CLAIMED ? 1 : 0);
        item.addProperty("expense_approve", state == PENDING && mayApprove(backend, viewer, row) ? 1 : 0);
        item.addProperty("expense_rejection_comments",
                row.has("expense_rejection_comments") ? row.get("expense_rejection_comments").getAsString() : "");
        item.addProperty("company_currency_symbol", currency(backend, viewer));
        if (row.get("type").getAsInt() == 2) {
            item.addProperty("bike_car", row.get("bike_car").getAsInt());
            item.addProperty("distance", row.get("distance").getAsDouble());
            item.addProperty("current_rate", Math.round(row.get("current_rate").getAsDouble()));
            item.addProperty("place_from", "");
            item.addProperty("place_to", "");
        } else {
            // The extra fields with this expense's values, as one JSON string (the app's "fields").
            JsonArray fields = fields(backend, viewer).deepCopy();
            JsonObject values = row.has("values") ? row.getAsJsonObject("values") : new JsonObject();
            for (JsonElement field : fields) {
                JsonElement value = values.get(field.getAsJsonObject().get("variable_name").getAsString());
                field.getAsJsonObject().addProperty("fieldValue", value == null ? "" : value.getAsString());
            }
            item.addProperty("fields", fields.toString());
        }
        return item;
    }

    private static boolean isOwnRequest(Backend.Request request, JsonObject user) {
        return request.intField("user_id") == user.get("user_id").getAsInt();
    }

    /** The checks of a bill expense (new or edited); null when it may be stored. */
    private static String checkBill(Backend backend, Backend.Request request, JsonObject user) {
        JsonObject settings = companyRow(backend, "expense_settings", user);
        if (settings == null || settings.get("expense_bill_status").getAsInt() != 1) {
            return "Bill expenses are not enabled";
        }
        if (!isOwnRequest(request, user)) {
            return "You cannot add expenses for another user";
        }
        String date = request.field("date");
        if (date == null || date.isEmpty() || date.compareTo(today()) > 0) {
            return "Please select a date not in the future";
        }
        if (byIdIn(backend, "expense_purposes", request.intField("purpose_id"), user) == null) {
            return "Please select purpose";
        }
        if (byIdIn(backend, "expense_pay_modes", request.intField("pay_mode_id"), user) == null) {
            return "Please select payment mode";
        }
        String amount = request.field("amount");
        if (amount == null || !amount.trim().matches("[0-9]+") || Long.parseLong(amount.trim()) <= 0) {
            return "Please add the amount";
        }
        String comment = request.field("comment");
        if (comment == null || comment.trim().isEmpty()) {
            return "Please add a comment";
        }
        for (JsonElement field : fields(backend, user)) {
            JsonObject f = field.getAsJsonObject();
            String value = request.field(f.get("variable_name").getAsString());
            if (f.get("status").getAsInt() == 2 && (value == null || value.trim().isEmpty())) {
                return "Please enter " + f.get("field_name").getAsString();
            }
        }
        return null;
    }

    private static void fillBill(Backend backend, JsonObject row, Backend.Request request, JsonObject user) {
        row.addProperty("date", request.field("date"));
        row.addProperty("purpose_id", request.intField("purpose_id"));
        row.addProperty("pay_mode_id", request.intField("pay_mode_id"));
        row.addProperty("amount", Long.parseLong(request.field("amount").trim()));
        row.addProperty("comment", request.field("comment").trim());
        String image = request.field("invoice_image");
        row.addProperty("invoice_image", image == null ? "" : image.trim());
        JsonObject values = new JsonObject();
        for (JsonElement field : fields(backend, user)) {
            String name = field.getAsJsonObject().get("variable_name").getAsString();
            values.addProperty(name, request.field(name) == null ? "" : request.field(name));
        }
        row.add("values", values);
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}
