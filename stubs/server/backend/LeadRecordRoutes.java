// Part of the backend stand-in (see Backend.java).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * A lead's/customer's sub-records: its contacts (the "contacts" table, customer_id),
 * call logs ("call_logs"), photos and documents ("customer_files", kind photo/document), tagged
 * colleagues ("customer_tags"), hashtags ("customer_hashtags") and products ("customer_products":
 * product_id of the company's "products") and quotes (those of its deals, DealRoutes' "opportunities";
 * DealRoutes adds them). Every request names a record
 * of the signed-in user's company; lists are paged 10 at a time.
 */
class LeadRecordRoutes {

    static void register(Backend backend) {
        backend.route("app/lead-customer-contacts-tab", request -> contacts(backend, request));
        backend.route("app/add_customer_contacts", request -> addContact(backend, request));
        backend.route("app/edit_customer_contact", request -> editContact(backend, request));
        backend.route("app/delete_customer_contact", request -> deleteContact(backend, request));
        backend.route("app/lead-customer-call-log-tab", request -> callLogs(backend, request));
        backend.route("app/add-call-history", request -> addCallLog(backend, request));
        backend.route("app/lead-customer-photos-with-url-tab", request -> files(backend, request, "photo", "photos"));
        backend.route("app/lead-customer-documents-with-url-tab", request -> files(backend, request, "document", "documents"));
        backend.route("app/add-customer-photos-with-complete-url", request -> addFiles(backend, request, "photo", "photos"));
        backend.route("app/add-customer-docs-with-complete-url", request -> addFiles(backend, request, "document", "documents"));
        backend.route("app/add-customer-docs-object-with-complete-url", request -> addDocuments(backend, request));
        backend.route("app/delete_customer_photo", request -> deleteFile(backend, request, "photo"));
        backend.route("app/delete_customer_documents", request -> deleteFile(backend, request, "document"));
        backend.route("app/fetch-customer-tagged-user-list", request -> users(backend, request, true));
        backend.route("app/fetch-users-for-customer-tagging", request -> users(backend, request, false));
        backend.route("app/tag-user-to-customer-app", request -> tagUsers(backend, request));
        backend.route("app/remove-customer-tagged-user", request -> removeTag(backend, request));
        backend.route("app/lead-customer-product-tab", request -> productTab(backend, request));
        backend.route("app/get-customer-products", request -> customerProducts(backend, request));
        backend.route("app/delete-general-products", request -> deleteProducts(backend, request));
        backend.route("app/add_product", request -> addProducts(backend, request));
        backend.route("app/delete_customer_product", request -> removeProduct(backend, request));
        backend.route("app/lead-customer-quotes-tab", request -> quotes(backend, request));
        backend.route("app/lead-customer-hashtags", request -> hashtags(backend, request));
        backend.route("app/lead-customer-add-hashtags", request -> addHashtag(backend, request));
        backend.route("app/lead-customer-delete-hashtags", request -> deleteHashtag(backend, request));
    }

    /** The lead/customer the request names (customer_id), if it is of the signed-in user's company; else null. */
    private static JsonObject record(Backend backend, Backend.Request request, JsonObject user) {
        String id = request.field("customer_id");
        JsonObject row = id == null || !id.matches("\\d+") ? null : LoginRoutes.byId(backend, "leads", "id", Integer.parseInt(id));
        return row != null && row.get("company_id").getAsInt() == user.get("company_id").getAsInt() ? row : null;
    }

    private static JsonObject ok(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", message);
        return answer;
    }

    /** The rows of a table that belong to the record. */
    private static JsonArray rowsOf(Backend backend, String table, JsonObject record) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : backend.table(table)) {
            if (row.getAsJsonObject().get("customer_id").getAsInt() == record.get("id").getAsInt()) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Page page_number of the rows under key, with totalCount. */
    private static JsonObject page(Backend.Request request, JsonArray rows, String key) {
        JsonArray page = new JsonArray();
        int from = request.intField("page_number") * LeadRoutes.PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + LeadRoutes.PAGE_SIZE; i++) {
            page.add(rows.get(i));
        }
        JsonObject answer = ok("");
        answer.add(key, page);
        answer.addProperty("totalCount", rows.size());
        return answer;
    }

    private static String text(Backend.Request request, String name) {
        return request.field(name) == null ? "" : request.field(name).trim();
    }

    // ---- contacts ----

    private static Object contacts(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        return record == null ? LoginRoutes.refused("Not found") : page(request, rowsOf(backend, "contacts", record), "contacts");
    }

    /** A contact needs a name and a phone or e-mail (the form's own rule); the answer holds the record's contacts. */
    private static Object addContact(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record == null) {
            return LoginRoutes.refused("Not found");
        }
        for (int i = 0; request.field("contact_names[" + i + "]") != null; i++) {
            JsonObject contact = contactFields(request, "[" + i + "]", "contact_names", "contact_designations",
                    "contact_departments", "contact_emails", "contact_phones");
            if (contact == null) {
                return LoginRoutes.refused("Name and phone or email are required");
            }
            contact.addProperty("contact_id", LoginRoutes.nextId(backend.table("contacts"), "contact_id", 1));
            contact.addProperty("company_id", record.get("company_id").getAsInt());
            contact.addProperty("customer_id", record.get("id").getAsInt());
            contact.addProperty("company_name", record.get("company_name").getAsString());
            contact.addProperty("is_favourite", 0);
            backend.table("contacts").add(contact);
        }
        JsonObject answer = ok("Contact added");
        answer.add("getCustomerContacts", rowsOf(backend, "contacts", record));
        return answer;
    }

    /** The posted contact (keys + suffix), or null when the name or both phone and e-mail are missing. */
    private static JsonObject contactFields(Backend.Request request, String suffix, String name, String designation,
                                            String department, String email, String phone) {
        JsonObject contact = new JsonObject();
        contact.addProperty("contact_name", text(request, name + suffix));
        contact.addProperty("designation", text(request, designation + suffix));
        contact.addProperty("department", text(request, department + suffix));
        contact.addProperty("email", text(request, email + suffix));
        contact.addProperty("phone", text(request, phone + suffix));
        boolean reachable = !text(request, email + suffix).isEmpty() || !text(request, phone + suffix).isEmpty();
        return text(request, name + suffix).isEmpty() || !reachable ? null : contact;
    }

    /** The record's contact with the posted contact_id, or null. */
    private static JsonObject contactOf(Backend backend, Backend.Request request, JsonObject record) {
        for (JsonElement row : rowsOf(backend, "contacts", record)) {
            if (row.getAsJsonObject().get("contact_id").getAsString().equals(request.field("contact_id"))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object editContact(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        JsonObject contact = record == null ? null : contactOf(backend, request, record);
        if (contact == null) {
            return LoginRoutes.refused("Not found");
        }
        JsonObject edited = contactFields(request, "", "contact_name", "contact_designation", "contact_department",
                "contact_email", "contact_phone");
        if (edited == null) {
            return LoginRoutes.refused("Name and phone or email are required");
        }
        for (String key : edited.keySet()) {
            contact.add(key, edited.get(key));
        }
        return ok("Contact updated");
    }

    private static Object deleteContact(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        JsonObject contact = record == null ? null : contactOf(backend, request, record);
        if (contact == null) {
            return LoginRoutes.refused("Not found");
        }
        backend.table("contacts").remove(contact);
        return ok("Contact deleted");
    }

    // ---- call logs ----

    private static Object callLogs(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record == null) {
            return LoginRoutes.refused("Not found");
        }
        // Newest first.
        JsonArray rows = rowsOf(backend, "call_logs", record);
        JsonArray newest = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newest.add(rows.get(i));
        }
        return page(request, newest, "callHistories");
    }

    /**
     * A call or message with one of the record's contacts. type 0 is the call-log form (plain keys),
     * type 1 the after-call popup (AddCallLog: number_static, category_s, duration_s, satisfaction_s,
     * comments_s). A call needs its duration and a date.
     */
    private static Object addCallLog(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        String s = "1".equals(request.field("type")) ? "_s" : "";
        JsonObject record = record(backend, request, user);
        JsonObject contact = record == null ? null : contactOf(backend, request, record);
        if (contact == null) {
            return LoginRoutes.refused("Choose a contact of this customer");
        }
        String category = text(request, "category" + s);
        String duration = text(request, "duration" + s);
        String date = text(request, "action_datetime");
        if (!"1".equals(category) && !"2".equals(category) || !request.fields.containsKey("data_type")
                || "1".equals(category) && (duration.isEmpty() || date.isEmpty())) {
            return LoginRoutes.refused("Call type, date and duration are required");
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", LoginRoutes.nextId(backend.table("call_logs"), "id", 1));
        log.addProperty("customer_id", record.get("id").getAsInt());
        log.addProperty("contact_id", contact.get("contact_id").getAsInt());
        log.addProperty("user_id", user.get("user_id").getAsInt());
        log.addProperty("category", Integer.parseInt(category));
        log.addProperty("data_type", request.intField("data_type"));
        log.addProperty("first_name", user.get("user_full_name").getAsString());
        log.addProperty("name", contact.get("contact_name").getAsString());
        log.addProperty("company_name", record.get("company_name").getAsString());
        log.addProperty("comment", text(request, "comments" + s));
        log.addProperty("satisfaction", request.intField("satisfaction" + s));
        log.addProperty("duration", duration.isEmpty() ? "0" : duration);
        log.addProperty("date", date);
        log.addProperty("created_at", LeadDetailsRoutes.now());
        backend.table("call_logs").add(log);
        return ok("Call log added");
    }

    // ---- photos and documents ----

    /** The record's files of that kind: complete URLs under names, remove_status 1 for the uploader's own. */
    private static JsonObject filesModel(Backend backend, JsonObject record, JsonObject user, String kind) {
        JsonArray names = new JsonArray();
        JsonArray removable = new JsonArray();
        for (JsonElement element : rowsOf(backend, "customer_files", record)) {
            JsonObject file = element.getAsJsonObject();
            if (file.get("kind").getAsString().equals(kind)) {
                names.add(backend.baseUrl() + "uploads/" + file.get("name").getAsString());
                removable.add(file.get("user_id").getAsInt() == user.get("user_id").getAsInt() ? 1 : 0);
            }
        }
        JsonObject model = new JsonObject();
        model.add("names", names);
        model.add("remove_status", removable);
        return model;
    }

    private static Object files(Backend backend, Backend.Request request, String kind, String key) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record == null) {
            return LoginRoutes.refused("Not found");
        }
        JsonObject answer = ok("");
        answer.add(key, filesModel(backend, record, user, kind));
        return answer;
    }

    /** photos[] / documents[]: base64 images; each is stored under a new file name. */
    private static Object addFiles(Backend backend, Backend.Request request, String kind, String key) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        String data = text(request, key + "[]");
        if (record == null) {
            return LoginRoutes.refused("Not found");
        }
        if (!data.replaceAll("\\s", "").matches("[A-Za-z0-9+/]+=*")) {
            return LoginRoutes.refused("Invalid image");
        }
        long id = LoginRoutes.nextId(backend.table("customer_files"), "id", 1);
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("customer_id", record.get("id").getAsInt());
        file.addProperty("user_id", user.get("user_id").getAsInt());
        file.addProperty("kind", kind);
        file.addProperty("name", kind + "_" + id + ".jpg");
        backend.table("customer_files").add(file);
        JsonObject answer = ok("Uploaded");
        JsonObject model = filesModel(backend, record, user, kind);
        // The photo answer carries the list of names only; the document answer the whole model.
        answer.add(key, "photo".equals(kind) ? model.get("names") : model);
        return answer;
    }

    /** documents: a JSON list of {doc_name, document (base64)}; each is stored under its name. */
    private static Object addDocuments(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        JsonArray documents = com.google.gson.JsonParser.parseString(text(request, "documents").isEmpty() ? "[]" : text(request, "documents")).getAsJsonArray();
        if (record == null || documents.size() == 0) {
            return LoginRoutes.refused("Choose a document");
        }
        for (JsonElement element : documents) {
            JsonObject document = element.getAsJsonObject();
            String name = document.has("doc_name") ? document.get("doc_name").getAsString().trim() : "";
            String data = document.has("document") ? document.get("document").getAsString().replaceAll("\\s", "") : "";
            if (name.isEmpty() || !data.matches("[A-Za-z0-9+/]+=*")) {
                return LoginRoutes.refused("Invalid document");
            }
            JsonObject file = new JsonObject();
            file.addProperty("id", LoginRoutes.nextId(backend.table("customer_files"), "id", 1));
            file.addProperty("customer_id", record.get("id").getAsInt());
            file.addProperty("user_id", user.get("user_id").getAsInt());
            file.addProperty("kind", "document");
            file.addProperty("name", name);
            backend.table("customer_files").add(file);
        }
        return ok("Document added");
    }

    /** photo_name: the file's name; only its uploader may remove it. */
    private static Object deleteFile(Backend backend, Backend.Request request, String kind) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record != null) {
            for (JsonElement element : rowsOf(backend, "customer_files", record)) {
                JsonObject file = element.getAsJsonObject();
                if (file.get("kind").getAsString().equals(kind) && file.get("name").getAsString().equals(request.field("photo_name"))) {
                    if (file.get("user_id").getAsInt() != user.get("user_id").getAsInt()) {
                        return LoginRoutes.refused("Only the uploader can remove it");
                    }
                    backend.table("customer_files").remove(file);
                    return ok("Removed");
                }
            }
        }
        return LoginRoutes.refused("Not found");
    }

    // ---- tagged users and hashtags ----

    private static JsonObject userRow(JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", user.get("user_id").getAsInt());
        row.addProperty("user_id", user.get("user_id").getAsInt());
        row.addProperty("user_name", user.get("user_full_name").getAsString());
        row.addProperty("first_name", user.get("user_full_name").getAsString());
        return row;
    }

    private static boolean tagged(Backend backend, JsonObject record, int userId) {
        for (JsonElement row : rowsOf(backend, "customer_tags", record)) {
            if (row.getAsJsonObject().get("user_id").getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    /** The company's users tagged on the record (tagged true) or still free to tag (false, not the user). */
    private static Object users(Backend backend, Backend.Request request, boolean tagged) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record == null) {
            return LoginRoutes.refused("Not found");
        }
        JsonArray users = new JsonArray();
        for (JsonElement element : backend.table("users")) {
            JsonObject other = element.getAsJsonObject();
            int id = other.get("user_id").getAsInt();
            if (other.get("company_id").getAsInt() == user.get("company_id").getAsInt()
                    && tagged(backend, record, id) == tagged && (tagged || id != user.get("user_id").getAsInt())) {
                users.add(userRow(other));
            }
        }
        JsonObject answer = ok("");
        answer.add("viewUsers", users);
        return answer;
    }

    /** tagged_id[i]: users of the company to tag on the record. */
    private static Object tagUsers(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record == null || request.field("tagged_id[0]") == null) {
            return LoginRoutes.refused("Choose users to tag");
        }
        for (int i = 0; request.field("tagged_id[" + i + "]") != null; i++) {
            JsonObject other = LoginRoutes.byId(backend, "users", "user_id", request.intField("tagged_id[" + i + "]"));
            if (other == null || other.get("company_id").getAsInt() != user.get("company_id").getAsInt()) {
                return LoginRoutes.refused("Unknown user");
            }
            if (!tagged(backend, record, other.get("user_id").getAsInt())) {
                JsonObject tag = new JsonObject();
                tag.addProperty("customer_id", record.get("id").getAsInt());
                tag.addProperty("user_id", other.get("user_id").getAsInt());
                backend.table("customer_tags").add(tag);
            }
        }
        return ok("Tagged");
    }

    private static Object removeTag(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record != null) {
            for (Iterator<JsonElement> it = backend.table("customer_tags").iterator(); it.hasNext(); ) {
                JsonObject tag = it.next().getAsJsonObject();
                if (tag.get("customer_id").getAsInt() == record.get("id").getAsInt()
                        && tag.get("user_id").getAsString().equals(request.field("tagged_id"))) {
                    it.remove();
                    return ok("Removed");
                }
            }
        }
        return LoginRoutes.refused("Not found");
    }

    private static Object hashtags(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record == null) {
            return LoginRoutes.refused("Not found");
        }
        JsonArray tags = new JsonArray();
        for (JsonElement row : rowsOf(backend, "customer_hashtags", record)) {
            tags.add(row.getAsJsonObject().get("hashtag"));
        }
        JsonObject answer = ok("");
        answer.add("hashtags", tags);
        return answer;
    }

    /** hashtag: '#' and a word, once per record. */
    private static Object addHashtag(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        String hashtag = text(request, "hashtag");
        if (record == null || !hashtag.matches("#\\w+")) {
            return LoginRoutes.refused("Enter a hashtag");
        }
        for (JsonElement row : rowsOf(backend, "customer_hashtags", record)) {
            if (row.getAsJsonObject().get("hashtag").getAsString().equalsIgnoreCase(hashtag)) {
                return LoginRoutes.refused("Hashtag already added");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("customer_id", record.get("id").getAsInt());
        row.addProperty("hashtag", hashtag);
        backend.table("customer_hashtags").add(row);
        return ok("Hashtag added");
    }

    private static Object deleteHashtag(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record != null) {
            for (JsonElement row : rowsOf(backend, "customer_hashtags", record)) {
                if (row.getAsJsonObject().get("hashtag").getAsString().equals(text(request, "hashtag"))) {
                    backend.table("customer_hashtags").remove(row);
                    return ok("Hashtag removed");
                }
            }
        }
        return LoginRoutes.refused("Not found");
    }

    // ---- products ----

    /** The company's products the record uses (used true) or not (false), as ProductsRealm rows in the company's currency. */
    private static JsonArray products(Backend backend, JsonObject record, boolean used) {
        JsonArray products = new JsonArray();
        for (JsonElement element : backend.table("products")) {
            JsonObject product = element.getAsJsonObject();
            boolean uses = false;
            for (JsonElement link : rowsOf(backend, "customer_products", record)) {
                uses |= link.getAsJsonObject().get("product_id").getAsInt() == product.get("id").getAsInt();
            }
            if (product.get("company_id").getAsInt() == record.get("company_id").getAsInt() && uses == used) {
                JsonObject row = product.deepCopy();
                row.remove("fields");
                row.addProperty("product_id", product.get("id").getAsInt());
                row.addProperty("customer_id", record.get("id").getAsInt());
                row.add("company_currency_symbol", OrderRoutes.settings(backend, record).get("company_currency_symbol"));
                products.add(row);
            }
        }
        return products;
    }

    /** The digest's product card: the products the record uses and the rest of the catalogue. */
    private static Object productTab(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record == null) {
            return LoginRoutes.refused("Not found");
        }
        return withProducts(backend, record, "");
    }

    /** An answer with the record's products and the rest of the catalogue. */
    private static JsonObject withProducts(Backend backend, JsonObject record, String message) {
        JsonObject answer = ok(message);
        answer.add("products", products(backend, record, true));
        answer.add("remainingProducts", products(backend, record, false));
        return answer;
    }

    /**
     * status 1: the categories of the record's products (viewCategory); status 2: the record's products
     * of category_id matching search_word, page page_no (from 1) of take_count.
     */
    private static Object customerProducts(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record == null) {
            return LoginRoutes.refused("Not found");
        }
        JsonArray used = products(backend, record, true);
        JsonObject answer = ok("");
        if (request.intField("status") == 1) {
            JsonArray categories = new JsonArray();
            for (JsonElement element : backend.table("product_categories")) {
                JsonObject category = element.getAsJsonObject();
                boolean has = false;
                for (JsonElement product : used) {
                    has |= product.getAsJsonObject().get("product_category_id").getAsInt() == category.get("id").getAsInt();
                }
                if (has) {
                    categories.add(category);
                }
            }
            answer.add("viewCategory", categories);
            return answer;
        }
        String search = text(request, "search_word").toLowerCase();
        JsonArray matches = new JsonArray();
        for (JsonElement element : used) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("product_category_id").getAsString().equals(request.field("category_id"))
                    && product.get("product_name").getAsString().toLowerCase().contains(search)) {
                matches.add(product);
            }
        }
        JsonArray page = new JsonArray();
        int take = Math.max(1, request.intField("take_count"));
        int from = (Math.max(1, request.intField("page_no")) - 1) * take;
        for (int i = from; i < matches.size() && i < from + take; i++) {
            page.add(matches.get(i));
        }
        answer.add("products", page);
        return answer;
    }

    /** product_id[i]: products of the company the record starts using; answers its products and the rest. */
    private static Object addProducts(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record == null || request.field("product_id[0]") == null) {
            return LoginRoutes.refused("Choose products to add");
        }
        for (int i = 0; request.field("product_id[" + i + "]") != null; i++) {
            JsonObject product = LoginRoutes.byId(backend, "products", "id", request.intField("product_id[" + i + "]"));
            if (product == null || product.get("company_id").getAsInt() != record.get("company_id").getAsInt()) {
                return LoginRoutes.refused("Unknown product");
            }
            boolean uses = false;
            for (JsonElement link : rowsOf(backend, "customer_products", record)) {
                uses |= link.getAsJsonObject().get("product_id").getAsInt() == product.get("id").getAsInt();
            }
            if (!uses) {
                JsonObject link = new JsonObject();
                link.addProperty("customer_id", record.get("id").getAsInt());
                link.addProperty("product_id", product.get("id").getAsInt());
                backend.table("customer_products").add(link);
            }
        }
        return withProducts(backend, record, "Products added");
    }

    /** product_id: a product the record (customer_id) stops using; answers its products and the rest. */
    private static Object removeProduct(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record != null) {
            for (JsonElement link : rowsOf(backend, "customer_products", record)) {
                if (link.getAsJsonObject().get("product_id").getAsString().equals(request.field("product_id"))) {
                    backend.table("customer_products").remove(link);
                    return withProducts(backend, record, "Product removed");
                }
            }
        }
        return LoginRoutes.refused("Not found");
    }

    /** The quotes of the record's deals, a page (page_number from 0) of them. */
    private static Object quotes(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject record = record(backend, request, user);
        if (record == null) {
            return LoginRoutes.refused("Not found");
        }
        JsonArray quotes = new JsonArray();
        for (JsonElement deal : rowsOf(backend, "opportunities", record)) {
            if (deal.getAsJsonObject().has("quotes")) {
                quotes.addAll(deal.getAsJsonObject().getAsJsonArray("quotes"));
            }
        }
        return page(request, quotes, "quotes");
    }

    /** element_id: the record; product_id[i] and category_id[i] (every product of it) leave the record. */
    private static Object deleteProducts(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        request.fields.put("customer_id", request.field("element_id"));
        JsonObject record = record(backend, request, user);
        if (record == null || request.field("product_id[0]") == null && request.field("category_id[0]") == null) {
            return LoginRoutes.refused("Choose products to remove");
        }
        java.util.Set<String> products = new java.util.HashSet<>();
        java.util.Set<String> categories = new java.util.HashSet<>();
        for (int i = 0; request.field("product_id[" + i + "]") != null; i++) {
            products.add(request.field("product_id[" + i + "]"));
        }
        for (int i = 0; request.field("category_id[" + i + "]") != null; i++) {
            categories.add(request.field("category_id[" + i + "]"));
        }
        for (JsonElement link : rowsOf(backend, "customer_products", record)) {
            JsonObject product = LoginRoutes.byId(backend, "products", "id", link.getAsJsonObject().get("product_id").getAsInt());
            if (products.contains(product.get("id").getAsString())
                    || categories.contains(product.get("product_category_id").getAsString())) {
                backend.table("customer_products").remove(link);
            }
        }
        return ok("Removed");
    }
}
