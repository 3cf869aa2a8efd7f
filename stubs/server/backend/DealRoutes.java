// Part of the backend stand-in (see Backend.java).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * Deals: table "opportunities" (one row per deal with its form values by variable_name, its
 * stage last_stage_id, lost_won_status 0 open / 1 won / 2 lost, and its notes, documents, products,
 * quotes and activities), the stages "opportunity_stages" and the add/edit form "opportunity_forms".
 */
class DealRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(Backend backend) {
        backend.route("app/get_all_opportunities_new", request -> list(backend, request));
        backend.route("app/lead-customer-opportunities-tab", request -> list(backend, request));
        backend.route("app/create_opportunity_form", request -> form(backend, request));
        backend.route("app/add_new_opportunity_form", request -> save(backend, request, null));
        backend.route("app/edit_opportunity_details", request -> save(backend, request, request.field("opportunity_id")));
        backend.route("app/view-opportunity-profile", request -> tab(backend, request, null));
        backend.route("app/opportunity-activities-tab", request -> tab(backend, request, "activityContent"));
        backend.route("app/opportunity-note-tab", request -> tab(backend, request, "notes"));
        backend.route("app/opportunity-documents-tab", request -> tab(backend, request, "documents"));
        backend.route("app/opportunity-product-tab-details", request -> tab(backend, request, "products"));
        backend.route("app/opportunity-quotes-tab", request -> tab(backend, request, "quotes"));
        backend.route("app/add_opportunity_note", request -> addNote(backend, request));
        backend.route("app/add_new_opportunity_documents", request -> addDocuments(backend, request));
        backend.route("app/delete_opportunity_products", request -> changeProduct(backend, request, false));
        backend.route("app/update-opportunity-product-quantity", request -> changeProduct(backend, request, true));
        backend.route("app/fetch-product-for-opportunity-based-on-currency", request -> productsForDeal(backend, request));
        backend.route("app/add_new_opportunity_products", request -> addProducts(backend, request));
        backend.route("app/fetch_new_quote_series_no", request -> seriesNumber(backend, request));
        backend.route("app/add_quote_details", request -> addQuote(backend, request));
        backend.route("app/update_opportunity_stage", request -> move(backend, request, false));
        backend.route("app/change_opportunity_status", request -> move(backend, request, true));
    }

    private static JsonObject ok(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", message);
        return answer;
    }

    /** The company's deal form: the custom fields, with a deal's current values when editing. */
    private static JsonArray fields(Backend backend, JsonObject user, JsonObject deal) {
        JsonArray fields = new JsonArray();
        for (JsonElement form : backend.table("opportunity_forms")) {
            if (form.getAsJsonObject().get("company_id").getAsInt() == user.get("company_id").getAsInt()) {
                for (JsonElement element : form.getAsJsonObject().getAsJsonArray("viewFormLabelOrder")) {
                    JsonObject field = element.getAsJsonObject().deepCopy();
                    String name = field.get("variable_name").getAsString();
                    if (deal != null && deal.has(name)) {
                        field.addProperty("fieldValue", deal.get(name).getAsString());
                    }
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The signed-in user's deal of that id in their company, or null. */
    private static JsonObject deal(Backend backend, JsonObject user, String id) {
        JsonObject row = id == null || id.trim().isEmpty() ? null : LoginRoutes.byId(backend, "opportunities", "id", Integer.parseInt(id.trim()));
        return row != null && row.get("company_id").getAsInt() == user.get("company_id").getAsInt() ? row : null;
    }

    private static JsonObject stage(Backend backend, int id) {
        JsonObject stage = LoginRoutes.byId(backend, "opportunity_stages", "id", id);
        return stage != null ? stage : backend.table("opportunity_stages").get(0).getAsJsonObject();
    }

    /** A deal as the app's OpportunityListRealm reads it. */
    static JsonObject view(Backend backend, JsonObject row) {
        JsonObject view = new JsonObject();
        for (String key : Arrays.asList("id", "oppurtunity_name", "opportunity_value", "close_date", "customer_id", "lost_won_status", "created_at")) {
            if (row.has(key)) {
                view.add(key, row.get(key));
            }
        }
        if (!row.has("close_date") || row.get("close_date").getAsString().isEmpty()) {
            view.addProperty("close_date", "No close date");
        }
        if (!row.has("opportunity_value") || row.get("opportunity_value").getAsString().isEmpty()) {
            view.addProperty("opportunity_value", 0); // the app reads the value as a number
        }
        view.addProperty("reference_id", "DL" + row.get("id").getAsInt());
        if (row.has("lost_won_date")) {
            view.add("lostWonDate", row.get("lost_won_date"));
        }
        JsonObject owner = LoginRoutes.byId(backend, "users", "user_id", row.get("user_id").getAsInt());
        view.addProperty("full_name", owner == null ? "" : owner.get("user_full_name").getAsString());
        JsonObject customer = LoginRoutes.byId(backend, "leads", "id", row.get("customer_id").getAsInt());
        view.addProperty("customer_name", customer == null ? "" : customer.get("company_name").getAsString());
        JsonObject stage = stage(backend, row.get("last_stage_id").getAsInt());
        view.addProperty("last_stage_id", stage.get("id").getAsInt());
        view.addProperty("opportunity_stage", stage.get("oppurtunity_stage").getAsString());
        view.addProperty("status", stage.get("oppurtunity_stage").getAsString());
        view.addProperty("stage_percent", stage.get("stage_percent").getAsInt());
        // The deal's company's currency, as its quotes and product lines read it.
        view.add("currency", OrderRoutes.settings(backend, row).get("company_currency_symbol"));
        showAll(view);
        return view;
    }

    /** The company's display flags: close date, value and stage are shown (the deals list and each deal carry them). */
    private static void showAll(JsonObject target) {
        for (String flag : Arrays.asList("closeDateStatus", "orderValueStatus", "stageStatus")) {
            target.addProperty(flag, 1);
        }
    }

    /**
     * One page of deals: a customer's (customer_id), else those of user_id (0 or take_all_users 1:
     * every owner), narrowed by search_word, stage and type (status 1 open, 2 won, 3 lost).
     */
    private static Object list(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        String search = request.field("search_word") == null ? "" : request.field("search_word").trim().toLowerCase();
        String owners = request.field("user_id") == null ? user.get("user_id").getAsString() : request.field("user_id");
        boolean allUsers = "1".equals(request.field("take_all_users")) || "0".equals(owners);
        int customerId = request.intField("customer_id");
        int type = request.intField("type");
        JsonArray matches = new JsonArray();
        for (JsonElement element : backend.table("opportunities")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("company_id").getAsInt() != user.get("company_id").getAsInt()
                    || (customerId != 0 ? row.get("customer_id").getAsInt() != customerId
                    : !allUsers && !Arrays.asList(owners.split(",")).contains(row.get("user_id").getAsString()))
                    || (!search.isEmpty() && !row.get("oppurtunity_name").getAsString().toLowerCase().contains(search))
                    || (request.intField("stage") != 0 && row.get("last_stage_id").getAsInt() != request.intField("stage"))
                    || (customerId == 0 && type != 0 && row.get("lost_won_status").getAsInt() != type - 1)) {
                continue;
            }
            matches.add(view(backend, row));
        }
        JsonArray page = new JsonArray();
        int from = request.intField("page_number") * PAGE_SIZE;
        for (int i = from; i < matches.size() && i < from + PAGE_SIZE; i++) {
            page.add(matches.get(i));
        }
        JsonArray statuses = new JsonArray();
        for (String label : Arrays.asList("Open", "Won", "Lost")) {
            JsonObject status = new JsonObject();
            status.addProperty("id", statuses.size() + 1);
            status.addProperty("label", label);
            statuses.add(status);
        }
        JsonObject answer = ok("");
        answer.add("opportunities", page);
        answer.addProperty("opportunityCount", matches.size());
        answer.addProperty("totalOpportunityCount", matches.size());
        answer.addProperty("totalCount", matches.size());
        answer.add("oppurtunitySatges", backend.table("opportunity_stages"));
        answer.add("statusFilterArray", statuses);
        answer.add("filterLabels", backend.data().get("filter_labels"));
        showAll(answer);
        return answer;
    }

    /** The add form (or the edit form of opportunity_edit_id): custom fields and the customers to pick from. */
    private static Object form(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject deal = deal(backend, user, request.field("opportunity_edit_id"));
        JsonArray customers = new JsonArray();
        for (JsonElement element : backend.table("leads")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("company_id").getAsInt() == user.get("company_id").getAsInt() && row.get("status_type").getAsInt() != 3) {
                customers.add(row);
            }
        }
        JsonObject answer = ok("");
        answer.add("viewFormLabelOrder", fields(backend, user, deal));
        answer.add("viewCustomers", customers);
        answer.add("products", new JsonArray());
        answer.add("viewCategory", new JsonArray());
        answer.addProperty("productPricingStatus", 1);
        answer.addProperty("dealForCustomerOrLeadStatus", 2);
        return answer;
    }

    /** Stores a new deal (id null) or the edited values of one; a mandatory field left empty is refused. */
    private static Object save(Backend backend, Backend.Request request, String id) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject row = id == null ? new JsonObject() : deal(backend, user, id);
        if (row == null) {
            return LoginRoutes.refused("Deal not found");
        }
        JsonObject values = new JsonObject();
        for (JsonElement element : fields(backend, user, null)) {
            JsonObject field = element.getAsJsonObject();
            String name = field.get("variable_name").getAsString();
            String value = request.field(name) == null ? "" : request.field(name).trim();
            if (field.get("status").getAsInt() == 2 && value.isEmpty()) {
                return LoginRoutes.refused("Please enter " + field.get("field_name").getAsString());
            }
            values.addProperty(name, value);
        }
        for (String name : values.keySet()) {
            row.add(name, values.get(name));
        }
        if (id == null) {
            row.addProperty("id", LoginRoutes.nextId(backend.table("opportunities"), "id", 1));
            row.addProperty("company_id", user.get("company_id").getAsInt());
            row.addProperty("user_id", user.get("user_id").getAsInt());
            row.addProperty("last_stage_id", backend.table("opportunity_stages").get(0).getAsJsonObject().get("id").getAsInt());
            row.addProperty("lost_won_status", 0);
            String documents = request.field("selected_documents");
            row.add("documents", documents == null || documents.isEmpty() ? new JsonArray() : JsonParser.parseString(documents).getAsJsonArray());
            backend.table("opportunities").add(row);
            activity(row, user, stage(backend, row.get("last_stage_id").getAsInt()).get("oppurtunity_stage").getAsString());
        }
        return ok(id == null ? "Deal added" : "Deal updated");
    }

    /**
     * Moves an open deal to another of the company's stages (stage_id), or (status) marks it won
     * (lost_won_status 1) or lost (2) on today's date when the user's role has lost_won_update.
     */
    private static Object move(Backend backend, Backend.Request request, boolean status) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject row = deal(backend, user, request.field("opportunity_id"));
        if (row == null || row.get("lost_won_status").getAsInt() != 0) {
            return LoginRoutes.refused("The deal is closed");
        }
        if (status) {
            int value = request.intField("lost_won_status");
            if (value < 1 || value > 2 || !ExpenseRoutes.privilege(backend, user, "lost_won_update")) {
                return LoginRoutes.refused("You cannot mark deals won or lost");
            }
            row.addProperty("lost_won_status", value);
            row.addProperty("lost_won_date", LocalDate.now().toString());
            activity(row, user, value == 1 ? "Won" : "Lost");
            return ok(value == 1 ? "Deal won" : "Deal lost");
        }
        JsonObject stage = LoginRoutes.byId(backend, "opportunity_stages", "id", request.intField("stage_id"));
        if (stage == null || stage.get("company_id").getAsInt() != user.get("company_id").getAsInt()) {
            return LoginRoutes.refused("Please select a stage");
        }
        row.addProperty("last_stage_id", stage.get("id").getAsInt());
        activity(row, user, stage.get("oppurtunity_stage").getAsString());
        return ok("Stage changed");
    }

    /**
     * Adds a line to the deal's history, newest first: the stage the deal was put in (or Won / Lost),
     * which the app reads as "Stage changed to <content> By <name>" at created_at.
     */
    private static void activity(JsonObject row, JsonObject user, String content) {
        JsonObject line = new JsonObject();
        line.addProperty("first_name", user.get("user_full_name").getAsString());
        line.addProperty("last_name", "");
        line.addProperty("activity_content", content);
        line.addProperty("created_at", LeadDetailsRoutes.now());
        JsonArray lines = new JsonArray();
        lines.add(line);
        if (row.has("activities")) {
            lines.addAll(row.getAsJsonArray("activities"));
        }
        row.add("activities", lines);
    }

    private static JsonArray part(JsonObject row, String key) {
        if (!row.has(key)) {
            row.add(key, new JsonArray());
        }
        return row.getAsJsonArray(key);
    }

    /** Who a quote may be assigned to: the user, then the members of the team they lead. */
    static JsonArray quoteUsers(Backend backend, JsonObject user) {
        List<Integer> ids = ExpenseRoutes.team(backend, user.get("user_id").getAsInt());
        ids.add(0, user.get("user_id").getAsInt());
        return ExpenseRoutes.viewUsers(backend, ids);
    }

    /** The dashboard (part null: the deal, its stages and which tabs show) or one page of a tab's list. */
    private static Object tab(Backend backend, Backend.Request request, String part) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject row = deal(backend, user, request.field("opportunity_id"));
        if (row == null) {
            return LoginRoutes.refused("Deal not found");
        }
        JsonObject answer = ok("");
        if (part == null) {
            answer.add("opportunity", view(backend, row));
            answer.add("stages", backend.table("opportunity_stages"));
            answer.addProperty("quoteStatus", 2);
            answer.addProperty("formStatus", 1);
            answer.addProperty("approvalFormStatus", 1);
            answer.addProperty("productPricingStatus", 1);
            answer.add("quoteUsers", quoteUsers(backend, user));
            return answer;
        }
        JsonArray all = part(row, "activityContent".equals(part) ? "activities" : part);
        int from = request.intField("page_number") * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < all.size() && i < from + PAGE_SIZE; i++) {
            page.add(all.get(i));
        }
        answer.add(part, page);
        answer.addProperty("totalCount", all.size());
        return answer;
    }

    /** A note by the signed-in user, put first; the answer carries all the deal's notes. */
    private static Object addNote(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject row = deal(backend, user, request.field("opportunity_id"));
        String text = request.field("note") == null ? "" : request.field("note").trim();
        if (row == null || text.isEmpty()) {
            return LoginRoutes.refused("Please enter a note");
        }
        JsonArray notes = new JsonArray();
        JsonObject note = new JsonObject();
        note.addProperty("id", part(row, "notes").size() + 1);
        note.addProperty("created_by", user.get("user_id").getAsInt());
        note.addProperty("note", text);
        note.addProperty("created_at", LeadDetailsRoutes.now());
        note.addProperty("first_name", user.get("user_full_name").getAsString());
        note.addProperty("last_name", "");
        notes.add(note);
        notes.addAll(part(row, "notes"));
        row.add("notes", notes);
        JsonObject answer = ok("Note added");
        answer.add("opportunityNotes", notes);
        return answer;
    }

    /**
     * Changes the quantity and price of a product line (product_id = the line's id) or takes it off
     * the deal; the deal's value becomes the sum of its lines.
     */
    private static Object changeProduct(Backend backend, Backend.Request request, boolean update) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject row = deal(backend, user, request.field("opportunity_id"));
        JsonArray products = row == null ? new JsonArray() : part(row, "products");
        for (int i = 0; i < products.size(); i++) {
            JsonObject line = products.get(i).getAsJsonObject();
            if (line.get("id").getAsInt() != request.intField("product_id")) {
                continue;
            }
            if (!update) {
                products.remove(i);
            } else if (request.intField("quantity") > 0) {
                line.addProperty("quantity", request.intField("quantity"));
                line.addProperty("price", Double.parseDouble(request.field("product_price")));
            } else {
                return LoginRoutes.refused("Please enter a quantity");
            }
            revalue(row);
            JsonObject answer = ok(update ? "Product updated" : "Product removed");
            answer.add("products", products);
            answer.add("remainingProducts", new JsonArray());
            answer.add("viewCategory", new JsonArray());
            return answer;
        }
        return LoginRoutes.refused("Product not found");
    }

    /** The deal's value becomes the sum of its lines. */
    private static void revalue(JsonObject row) {
        double total = 0;
        for (JsonElement product : part(row, "products")) {
            total += product.getAsJsonObject().get("price").getAsDouble() * product.getAsJsonObject().get("quantity").getAsLong();
        }
        row.addProperty("opportunity_value", String.valueOf(Math.round(total)));
    }

    /** The company's categories and products for a line of the deal, priced in the company's currency. */
    private static Object productsForDeal(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        if (deal(backend, user, request.field("opportunity_id")) == null) {
            return LoginRoutes.refused("Deal not found");
        }
        JsonObject answer = OrderRoutes.catalogue(backend, user);
        JsonArray products = answer.getAsJsonArray("viewProducts");
        for (JsonElement product : products) {
            product.getAsJsonObject().addProperty("quantity_status", 1);
            product.getAsJsonObject().add("company_currency_symbol", answer.get("company_currency_symbol"));
        }
        answer.remove("viewProducts");
        answer.add("products", products);
        answer.addProperty("status", 1);
        return answer;
    }

    /**
     * Appends lines to the deal: product_id[i] of the company, quantity[i] and product_price[i] (else
     * the product's price); the deal's value becomes the sum of its lines.
     */
    private static Object addProducts(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject row = deal(backend, user, request.field("opportunity_id"));
        if (row == null || request.field("product_id[0]") == null) {
            return LoginRoutes.refused("Choose products to add");
        }
        JsonArray products = part(row, "products");
        long id = LoginRoutes.nextId(products, "id", 1);
        JsonArray added = new JsonArray();
        for (int i = 0; request.field("product_id[" + i + "]") != null; i++) {
            JsonObject product = LoginRoutes.byId(backend, "products", "id", request.intField("product_id[" + i + "]"));
            if (product == null || product.get("company_id").getAsInt() != user.get("company_id").getAsInt()) {
                return LoginRoutes.refused("Unknown product");
            }
            if (request.intField("quantity[" + i + "]") <= 0) {
                return LoginRoutes.refused("Please enter a quantity");
            }
            String price = request.field("product_price[" + i + "]");
            JsonObject line = new JsonObject();
            line.addProperty("id", id++);
            line.add("product_id", product.get("id"));
            line.add("product_name", product.get("product_name"));
            line.addProperty("price", price == null ? product.get("price").getAsDouble() : Double.parseDouble(price));
            line.addProperty("quantity", request.intField("quantity[" + i + "]"));
            line.addProperty("quantity_status", 1);
            line.add("product_icon", product.get("product_icon"));
            line.add("company_currency_symbol", OrderRoutes.settings(backend, user).get("company_currency_symbol"));
            added.add(line);
        }
        products.addAll(added);
        revalue(row);
        JsonObject answer = ok("Products added");
        answer.add("products", products);
        answer.addProperty("totalCount", products.size());
        return answer;
    }

    /** Stores the picked files (selected_documents: names and base64 contents) on the deal, as links. */
    private static Object addDocuments(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject row = deal(backend, user, request.field("opportunity_id"));
        String documents = request.field("selected_documents");
        if (row == null || documents == null || documents.isEmpty()) {
            return LoginRoutes.refused("Please select a document");
        }
        for (JsonElement element : JsonParser.parseString(documents).getAsJsonArray()) {
            JsonObject picked = element.getAsJsonObject();
            if (!picked.has("document") || picked.get("document").getAsString().isEmpty()) {
                return LoginRoutes.refused("The document is empty");
            }
            JsonObject document = new JsonObject();
            document.addProperty("doc_name", picked.get("doc_name").getAsString());
            document.addProperty("document", "https://files.crm-platform.example/docs/" + picked.get("doc_name").getAsString());
            part(row, "documents").add(document);
        }
        return ok("Document added");
    }

    /** How many quotes the company's deals have. */
    private static int quoteCount(Backend backend, JsonObject user) {
        int count = 0;
        for (JsonElement element : backend.table("opportunities")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("company_id").getAsInt() == user.get("company_id").getAsInt()) {
                count += part(row, "quotes").size();
            }
        }
        return count;
    }

    /** The next quote number, as the bare number the app shows in the add dialog. */
    private static Object seriesNumber(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        return user == null ? null : (Object) (quoteCount(backend, user) + 1);
    }

    /** A quote on the deal (draft 1 = draft); the series number must be new and the amount given. */
    private static Object addQuote(Backend backend, Backend.Request request) {
        JsonObject user = LoginRoutes.signedInUser(backend, request);
        if (user == null) {
            return null;
        }
        JsonObject row = deal(backend, user, request.field("opportunity_id"));
        String series = request.field("quote_series") == null ? "" : request.field("quote_series").trim();
        if (row == null || series.isEmpty() || request.field("amount") == null || request.field("amount").trim().isEmpty()) {
            return LoginRoutes.refused("Please enter the quote number and amount");
        }
        for (JsonElement element : backend.table("opportunities")) {
            for (JsonElement quote : part(element.getAsJsonObject(), "quotes")) {
                if (quote.getAsJsonObject().get("quote_series_no").getAsString().equalsIgnoreCase(series)) {
                    return LoginRoutes.refused("Quote number already used");
                }
            }
        }
        JsonObject quote = new JsonObject();
        quote.addProperty("id", quoteCount(backend, user) + 1);
        quote.addProperty("quote_series_no", series);
        quote.addProperty("amount", request.field("amount").trim());
        quote.addProperty("closing_date", request.field("closing_date"));
        quote.addProperty("description", request.field("description"));
        quote.addProperty("doc_name", request.field("doc_name"));
        quote.addProperty("quote_status", "1".equals(request.field("draft")) ? 0 : 1);
        quote.addProperty("created_by", user.get("user_id").getAsInt());
        quote.addProperty("created_person", user.get("user_full_name").getAsString());
        JsonObject assignee = LoginRoutes.byId(backend, "users", "user_id", request.intField("assigned_to"));
        quote.addProperty("assigned_to", request.intField("assigned_to"));
        quote.addProperty("assigned_person", assignee == null ? "" : assignee.get("user_full_name").getAsString());
        quote.addProperty("opportunity_id", row.get("id").getAsInt());
        quote.addProperty("opportunity_name", row.get("oppurtunity_name").getAsString());
        quote.add("company_currency_symbol", OrderRoutes.settings(backend, user).get("company_currency_symbol"));
        part(row, "quotes").add(quote);
        JsonObject answer = ok("Quote added");
        answer.add("quotes", part(row, "quotes"));
        return answer;
    }
}
