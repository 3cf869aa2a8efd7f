// Part of the backend stand-in (see Backend.java): accounts (list, details, children, add/edit
// form, parent-account picker) and the contact book (list, details, add and edit forms).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answers the account and contact-book endpoints from the backend's in-memory JSON tables.
 * register binds each path to a static handler. Every handler first asks LoginRoutes.signedInUser
 * for the caller, returns an empty object when there is none, and then works within that user's
 * company_id. Lists are filtered through accounts() and contains() and cut into pages by page() or
 * rowsPage(). Account and contact lookups go through account() and contact(), which treat another
 * company's row as absent. Each company's form row (viewFormLabelOrder) drives the fields shown by
 * form(), the mandatory check in missing() and the keys copied by copyValues(), and saves change
 * stored rows in place or append new ones.
 */
class AccountRoutes {

    /**
     * Rows per page for page(), and for rowsPage() when the request's no_of_data reads as 0.
     */
    private static final int PAGE = 20;

    /**
     * Several paths share one handler and differ only in a table or key argument: contactRows
     * serves both call history and notes, and form serves both the account and the contact add
     * forms.
     */
    static void register(Backend backend) {
        backend.route("app/account-list", request -> accountList(backend, request));
        backend.route("app/fetch-all-parent-accounts", request -> parentAccounts(backend, request));
        backend.route("app/account-details", request -> accountDetails(backend, request));
        backend.route("app/fetch-account-child-elements", request -> accountChildren(backend, request));
        // The custom-field pickers: AccountPopup lists the company's accounts, AccountCustomersPopup one account's leads and customers.
        backend.route("app/fetch-account-field-values", request -> parentAccounts(backend, request));
        backend.route("app/fetch-account-customer-field-values", request -> accountCustomers(backend, request));
        // With values null the account form goes out with its fields as stored, no fieldValue
        // filled in from a row.
        backend.route("app/add-account-details-forms", request -> form(backend, request, "account_forms", null));
        backend.route("app/add-account-details", request -> saveAccount(backend, request, false));
        backend.route("app/update-account-details", request -> saveAccount(backend, request, true));
        backend.route("app/get-all-contacts-in-one-go-new", request -> contactList(backend, request));
        backend.route("app/contacts-details", request -> contactDetails(backend, request));
        backend.route("app/contacts-call-history", request -> contactRows(backend, request, "contact_calls", "callHistories"));
        backend.route("app/contact-notes-list", request -> contactRows(backend, request, "contact_notes", "notes"));
        backend.route("app/add-contact-notes", request -> addContactNote(backend, request));
        backend.route("app/add_contact_to_favourite", request -> markFavourite(backend, request));
        backend.route("app/get-contacts-menu-form", request -> form(backend, request, "contact_forms", null));
        backend.route("app/add-contact-from-menu", request -> addContact(backend, request));
        backend.route("app/get-contacts-menu-update-form", request -> contactForm(backend, request));
        backend.route("app/update-contact-from-menu", request -> updateContact(backend, request));
    }

    /**
     * Every user row must carry company_id as a number; all company scoping in this class compares
     * against this value.
     */
    private static int companyOf(JsonObject user) {
        return user.get("company_id").getAsInt();
    }

    /**
     * A null or blank word matches any row; otherwise the trimmed word is looked for
     * case-insensitively inside the row's value, so " acme " matches "Big ACME Ltd". A row without
     * the key never matches a real word.
     */
    private static boolean contains(JsonObject row, String key, String word) {
        return word == null || word.trim().isEmpty()
                || (row.has(key) && row.get(key).getAsString().toLowerCase().contains(word.trim().toLowerCase()));
    }

    /**
     * The reduced shape that account pages send: only id, account_name and description; a missing
     * description becomes JSON null in the row, since JsonObject.add stores null that way.
     */
    private static JsonObject accountRow(JsonObject account) {
        JsonObject row = new JsonObject();
        row.addProperty("id", account.get("id").getAsLong());
        row.addProperty("account_name", account.get("account_name").getAsString());
        row.add("description", account.get("description"));
        return row;
    }

    /** The company's accounts matching search_word, the chosen owner (user_id, 0 = all) and type (0 = all). */
    private static JsonArray accounts(Backend backend, JsonObject user, Backend.Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("accounts")) {
            JsonObject account = element.getAsJsonObject();
            // All four tests must pass. The stored rows themselves are collected in table order,
            // and page() later turns them into fresh accountRow objects before they leave.
            if (account.get("company_id").getAsInt() == companyOf(user)
                    && contains(account, "account_name", request.field("search_word"))
                    && (request.intField("user_id") == 0 || account.get("user_id").getAsInt() == request.intField("user_id"))
                    && (request.intField("account_type") == 0 || account.get("account_type").getAsInt() == request.intField("account_type"))) {
                found.add(account);
            }
        }
        return found;
    }

    /**
     * pageNo counts from 0 and each page holds PAGE rows: with 45 matches, page 2 covers indices
     * 40 to 44 and gives 5 rows, and page 3 gives none.
     */
    private static JsonArray page(JsonArray rows, int pageNo) {
        JsonArray page = new JsonArray();
        for (int i = pageNo * PAGE; i < rows.size() && i < (pageNo + 1) * PAGE; i++) {
            page.add(accountRow(rows.get(i).getAsJsonObject()));
        }
        return page;
    }

    /** app/account-list: api_call_status 2 is a page of accounts; 1 the filter menus (team users, account types). */
    private static Object accountList(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject answer = new JsonObject();
        // Status 1 answers only the filter menus and ignores paging; any other value falls through
        // to the account page below.
        if (request.intField("api_call_status") == 1) {
            JsonArray users = new JsonArray();
            for (JsonElement element : backend.table("users")) {
                JsonObject other = element.getAsJsonObject();
                // The caller is left out by reference comparison, so this only works when
                // signedInUser returns the very row object held in the users table.
                if (companyOf(other) == companyOf(user) && other != user) {
                    JsonObject row = new JsonObject();
                    // id and user_id both carry user_id, and first_name and user_name both carry
                    // the full name, so either key pair finds the value.
                    row.addProperty("id", other.get("user_id").getAsInt());
                    row.addProperty("user_id", other.get("user_id").getAsInt());
                    row.addProperty("first_name", other.get("user_full_name").getAsString());
                    row.addProperty("user_name", other.get("user_full_name").getAsString());
                    users.add(row);
                }
            }
            JsonArray types = new JsonArray();
            for (JsonElement type : backend.table("account_types")) {
                if (type.getAsJsonObject().get("company_id").getAsInt() == companyOf(user)) {
                    // Account types are passed through as stored, company_id included.
                    types.add(type);
                }
            }
            answer.addProperty("status", "1");
            answer.add("viewUsers", users);
            answer.add("accountTypes", types);
            return answer;
        }
        JsonArray found = accounts(backend, user, request);
        // Status is the string "0" or "1" here, while the form and save answers use numbers;
        // totalCount counts every match, not just this page.
        answer.addProperty("status", found.size() == 0 ? "0" : "1");
        answer.addProperty("totalCount", found.size());
        answer.add("viewAccounts", page(found, request.intField("page_number")));
        return answer;
    }

    /** app/fetch-all-parent-accounts: the accounts that may be a parent of account_id (not itself). */
    private static Object parentAccounts(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        // Removing these fields from the request's own map keeps the owner and type filters of the
        // list screen from narrowing the picker; the request object itself is changed by this.
        request.fields.remove("user_id");
        request.fields.remove("account_type");
        JsonArray found = new JsonArray();
        for (JsonElement account : accounts(backend, user, request)) {
            // An account is never offered as its own parent; ids are compared as numbers, with
            // account_id widened to long.
            if (account.getAsJsonObject().get("id").getAsLong() != request.intField("account_id")) {
                found.add(account);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", found.size() == 0 ? "0" : "1");
        answer.addProperty("totalCount", found.size());
        answer.add("viewAccounts", page(found, request.intField("page_number")));
        return answer;
    }

    private static JsonObject account(Backend backend, JsonObject user, Backend.Request request) {
        // Another company's account is reported as null, exactly like a missing one, so callers
        // give no hint that the id exists.
        JsonObject account = LoginRoutes.byId(backend, "accounts", "id", request.intField("account_id"));
        return account == null || account.get("company_id").getAsInt() != companyOf(user) ? null : account;
    }

    /** The company's form (viewFormLabelOrder), each field's fieldValue taken from values when given. */
    private static Object form(Backend backend, Backend.Request request, String table, JsonObject values) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject form = LoginRoutes.byId(backend, table, "company_id", companyOf(user));
        JsonArray fields = new JsonArray();
        if (form != null) {
            for (JsonElement element : form.getAsJsonArray("viewFormLabelOrder")) {
                // Each field is deep-copied, so setting fieldValue never alters the stored form
                // that every request of the company reads.
                JsonObject field = element.getAsJsonObject().deepCopy();
                String key = field.get("variable_name").getAsString();
                // Keys the row lacks or holds as JSON null leave the form's field unchanged; other
                // values go out as strings, so a numeric account_type 3 becomes "3".
                if (values != null && values.has(key) && !values.get(key).isJsonNull()) {
                    field.addProperty("fieldValue", values.get(key).getAsString());
                }
                fields.add(field);
            }
        }
        JsonObject answer = new JsonObject();
        // A company without a form gets status 0 and an empty field list rather than a refusal.
        answer.addProperty("status", form == null ? 0 : 1);
        answer.add("viewFormLabelOrder", fields);
        return answer;
    }

    /** app/account-details: the account form filled with the account's saved values. */
    private static Object accountDetails(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject account = account(backend, user, request);
        if (account == null) {
            // Unlike the other handlers, a missing or foreign account sets HTTP status 404 before
            // the refusal body.
            request.status = 404;
            return LoginRoutes.refused("No such account");
        }
        return form(backend, request, "account_forms", account);
    }

    /** app/fetch-account-child-elements: sub-accounts (type 1) and its leads (2) and customers (3), listed in lead_ids. */
    private static Object accountChildren(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject account = account(backend, user, request);
        JsonArray children = new JsonArray();
        if (account != null) {
            for (JsonElement element : backend.table("accounts")) {
                JsonObject child = element.getAsJsonObject();
                // Only accounts whose parent_account_id equals this id count, so grandchildren are
                // not listed; rows without the key are skipped.
                if (child.has("parent_account_id") && child.get("parent_account_id").getAsLong() == account.get("id").getAsLong()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", child.get("id").getAsLong());
                    row.addProperty("child_element_id", child.get("id").getAsLong());
                    row.addProperty("child_element_type", 1);
                    row.addProperty("account_name", child.get("account_name").getAsString());
                    row.addProperty("element_label", "Account");
                    children.add(row);
                }
            }
            // lead_ids is optional, and an account without it contributes only sub-accounts; ids
            // pointing at no lead are skipped silently.
            for (JsonElement id : account.has("lead_ids") ? account.getAsJsonArray("lead_ids") : new JsonArray()) {
                JsonObject lead = LoginRoutes.byId(backend, "leads", "id", id.getAsInt());
                if (lead != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("child_element_id", lead.get("id").getAsLong());
                    // status_type 0 maps to child type 2 (lead), any other value to 3 (customer).
                    row.addProperty("child_element_type", lead.get("status_type").getAsInt() == 0 ? 2 : 3);
                    row.addProperty("full_name", lead.get("customer_name").getAsString());
                    row.addProperty("company_name", lead.get("company_name").getAsString());
                    children.add(row);
                }
            }
        }
        JsonObject answer = new JsonObject();
        // An unknown or foreign account_id gives an empty list with status "0", not a refusal.
        answer.addProperty("status", children.size() == 0 ? "0" : "1");
        answer.add("viewChildAccounts", children);
        return answer;
    }

    /** app/fetch-account-customer-field-values: the leads and customers of account_id (lead_ids) matching search_word, paged. */
    private static Object accountCustomers(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject account = account(backend, user, request);
        JsonArray found = new JsonArray();
        // With no account, or one without lead_ids, the loop runs over an empty array and the
        // answer is an empty page.
        for (JsonElement id : account != null && account.has("lead_ids") ? account.getAsJsonArray("lead_ids") : new JsonArray()) {
            JsonObject lead = LoginRoutes.byId(backend, "leads", "id", id.getAsInt());
            String word = request.field("search_word");
            // A lead is kept when the word appears in either its customer_name or its
            // company_name; a blank word keeps them all.
            if (lead != null && (contains(lead, "customer_name", word) || contains(lead, "company_name", word))) {
                found.add(lead);
            }
        }
        // The full lead rows go out under "leads", unlike account lists, which accountRow reduces.
        return rowsPage(request, found, "leads");
    }

    /** The first mandatory (status 2) field of the company's form left empty in the request, or null. */
    private static String missing(Backend backend, JsonObject user, Backend.Request request, String table) {
        JsonObject form = LoginRoutes.byId(backend, table, "company_id", companyOf(user));
        if (form == null) {
            return null;
        }
        for (JsonElement element : form.getAsJsonArray("viewFormLabelOrder")) {
            JsonObject field = element.getAsJsonObject();
            String value = request.field(field.get("variable_name").getAsString());
            // Fields are checked in form order and the first blank mandatory one stops the scan;
            // the label (field_name), not the key, is returned for the message. A company without
            // a form requires nothing.
            if (field.get("status").getAsInt() == 2 && (value == null || value.trim().isEmpty())) {
                return field.get("field_name").getAsString();
            }
        }
        return null;
    }

    /** Copies the form's fields from the request onto the row. */
    private static void copyValues(Backend backend, JsonObject user, Backend.Request request, String table, JsonObject row) {
        JsonObject form = LoginRoutes.byId(backend, table, "company_id", companyOf(user));
        // Only keys named by the form are copied, and only when sent, so fields left out of an
        // update keep their old value while an empty string overwrites it. The company must have a
        // form in this table.
        for (JsonElement element : form.getAsJsonArray("viewFormLabelOrder")) {
            String key = element.getAsJsonObject().get("variable_name").getAsString();
            if (request.field(key) != null) {
                // Values are stored as strings whatever the field's type.
                row.addProperty(key, request.field(key));
            }
        }
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    /** app/add-account-details and app/update-account-details: mandatory fields required; an account cannot be its own parent. */
    private static Object saveAccount(Backend backend, Backend.Request request, boolean update) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        String missing = missing(backend, user, request, "account_forms");
        if (missing != null) {
            return status(0, "Please enter " + missing);
        }
        JsonObject account;
        if (update) {
            account = account(backend, user, request);
            if (account == null) {
                return status(0, "No such account");
            }
        } else {
            account = new JsonObject();
            account.addProperty("id", LoginRoutes.nextId(backend.table("accounts"), "id", 1));
            account.addProperty("company_id", companyOf(user));
            account.addProperty("user_id", user.get("user_id").getAsInt());
            // Outside the form's own fields, account_type is set only here, when the account is
            // created.
            account.addProperty("account_type", request.intField("account_type"));
        }
        // parent_account_id is read as an int and widened; 0 means none, and on update it leaves
        // any earlier parent in place rather than clearing it.
        long parent = request.intField("parent_account_id");
        if (parent != 0) {
            // For a new account the id was assigned above, so the self-parent test works for it as
            // well.
            if (parent == account.get("id").getAsLong() || LoginRoutes.byId(backend, "accounts", "id", (int) parent) == null) {
                return status(0, "Choose another parent account");
            }
            account.addProperty("parent_account_id", parent);
        }
        // All checks run before any change: a refused parent or missing field leaves the stored
        // row untouched, and a new account is appended only after its values are copied.
        copyValues(backend, user, request, "account_forms", account);
        if (!update) {
            backend.table("accounts").add(account);
        }
        return status(1, update ? "Account updated" : "Account added");
    }

    /** The contacts the user's company holds, in name order as added. */
    private static Object contactList(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.table("contacts")) {
            JsonObject contact = element.getAsJsonObject();
            // Contacts are compared on contact_name only and keep the table's order; the full
            // stored contact rows are paged.
            if (contact.get("company_id").getAsInt() == companyOf(user) && contains(contact, "contact_name", request.field("search_word"))) {
                found.add(contact);
            }
        }
        return rowsPage(request, found, "contacts");
    }

    /** Page page_number of the rows (no_of_data a page, PAGE when not sent) under key, with totalCount. */
    private static JsonObject rowsPage(Backend.Request request, JsonArray found, String key) {
        // no_of_data sets the page size, with 0 meaning PAGE: for no_of_data 10 and page_number 2
        // the page holds indices 20 to 29. Status is always 1, even for an empty page.
        int size = request.intField("no_of_data") == 0 ? PAGE : request.intField("no_of_data");
        JsonArray page = new JsonArray();
        for (int i = request.intField("page_number") * size; i < found.size() && i < (request.intField("page_number") + 1) * size; i++) {
            page.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("totalCount", found.size());
        answer.add(key, page);
        return answer;
    }

    private static JsonObject contact(Backend backend, JsonObject user, Backend.Request request) {
        // Contacts are keyed by contact_id rather than id; a contact of another company reads as
        // missing.
        JsonObject contact = LoginRoutes.byId(backend, "contacts", "contact_id", request.intField("contact_id"));
        return contact == null || contact.get("company_id").getAsInt() != companyOf(user) ? null : contact;
    }

    private static Object contactDetails(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject contact = contact(backend, user, request);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", contact == null ? 0 : 1);
        // A missing contact goes out as JSON null under contact_details with status 0, since
        // JsonObject.add turns null into JsonNull.
        answer.add("contact_details", contact);
        return answer;
    }

    /** The rows of table kept for contact_id, under key. */
    private static Object contactRows(Backend backend, Backend.Request request, String table, String key) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonArray rows = new JsonArray();
        for (JsonElement row : backend.table(table)) {
            // Rows are matched on contact_id alone; status 0 only says that none were found.
            if (row.getAsJsonObject().get("contact_id").getAsLong() == request.intField("contact_id")) {
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", rows.size() == 0 ? 0 : 1);
        answer.add(key, rows);
        return answer;
    }

    /** app/add-contact-from-menu: mandatory fields required; the contact joins the company's book. */
    private static Object addContact(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        String missing = missing(backend, user, request, "contact_forms");
        if (missing != null) {
            return status(0, "Please enter " + missing);
        }
        JsonObject contact = new JsonObject();
        // New ids come from the contact_id column; customer_id is taken as sent, and every new
        // contact starts with is_favourite 0.
        contact.addProperty("contact_id", LoginRoutes.nextId(backend.table("contacts"), "contact_id", 1));
        contact.addProperty("company_id", companyOf(user));
        contact.addProperty("customer_id", request.intField("customer_id"));
        contact.addProperty("is_favourite", 0);
        copyValues(backend, user, request, "contact_forms", contact);
        backend.table("contacts").add(contact);
        return status(1, "Contact added");
    }

    /** app/get-contacts-menu-update-form: the contact form filled with the contact's saved values. */
    private static Object contactForm(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        // When the contact is missing or foreign, contact() gives null and form() answers the
        // empty form, as for adding.
        return user == null ? new JsonObject() : form(backend, request, "contact_forms", contact(backend, user, request));
    }

    /** app/update-contact-from-menu: mandatory fields required; the company's contact takes the sent values. */
    private static Object updateContact(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        String missing = missing(backend, user, request, "contact_forms");
        JsonObject contact = contact(backend, user, request);
        // Both checks run before the reply, and a missing mandatory field is reported ahead of an
        // unknown contact.
        if (missing != null || contact == null) {
            return status(0, missing != null ? "Please enter " + missing : "No such contact");
        }
        // The stored contact row is changed in place, so the update needs no write back to the
        // table.
        copyValues(backend, user, request, "contact_forms", contact);
        return status(1, "Contact updated");
    }

    /** app/add-contact-notes: a non-empty note on one of the company's contacts, signed with the user's name. */
    private static Object addContactNote(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        String text = request.field("note");
        // The contact must belong to the company and the note must hold text other than spaces;
        // the note is stored trimmed.
        if (contact(backend, user, request) == null || text == null || text.trim().isEmpty()) {
            return status(0, "Note not added");
        }
        JsonObject note = new JsonObject();
        note.addProperty("contact_id", request.intField("contact_id"));
        // The author is recorded by full name in first_name, with last_name left empty.
        note.addProperty("first_name", user.get("user_full_name").getAsString());
        note.addProperty("last_name", "");
        note.addProperty("note", text.trim());
        note.addProperty("created_at", LeadDetailsRoutes.now());
        backend.table("contact_notes").add(note);
        return status(1, "Note added");
    }

    /** app/add_contact_to_favourite: sets is_favourite (0 or 1) on one of the company's contacts. */
    private static Object markFavourite(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return new JsonObject();
        }
        JsonObject contact = contact(backend, user, request);
        if (contact == null) {
            return status(0, "No such contact");
        }
        // Any value other than 1, including none, clears the flag to 0.
        contact.addProperty("is_favourite", request.intField("is_favourite") == 1 ? 1 : 0);
        return status(1, "Updated");
    }
}
