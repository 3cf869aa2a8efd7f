// Part of the backend stand-in (see Backend.java): orders, products and stock. Kept under the
// keys described in "_orders_notes" of the seed. An order's total is computed from its lines and the
// products' prices; payments lower what is due, deliveries lower what is pending.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class OrderRoutes {

    private static final int PAGE_SIZE = 10;
    /** Payment status of an order: 1 done, 2 pending. Delivery: 1 delivered, 2 scheduled, 3 not delivered, 4 partial. */
    private static final int PAID = 1, PAYMENT_PENDING = 2;
    private static final int DELIVERED = 1, SCHEDULED = 2, NOT_DELIVERED = 3, PARTIAL = 4;

    interface UserRoute {
        Object answer(JsonObject user, Backend.Request request);
    }

    private static void route(Backend backend, String path, UserRoute route) {
        backend.route(path, request -> {
            JsonObject user = LoginRoutes.signedInUser(backend, request);
            return user == null ? LoginRoutes.refused("Session expired") : route.answer(user, request);
        });
    }

    static void register(Backend backend) {
        registerProducts(backend);
        registerStock(backend);
        // The orders the viewer (or a chosen team member, or the whole team with user_id 0) took,
        // filtered by payment and delivery status, newest first, a page at a time.
        route(backend, "app/new-review-order", (user, request) -> {
            int viewer = user.get("user_id").getAsInt();
            List<Integer> team = ExpenseRoutes.team(backend, viewer);
            List<Integer> owners = owners(viewer, team, request.intField("user_id"));
            if (owners == null) {
                return LoginRoutes.refused("You cannot view this user's orders");
            }
            int payment = request.intField("payment_status_id");
            int delivery = request.intField("delivery_status_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : backend.table("orders")) {
                JsonObject order = element.getAsJsonObject();
                if (owners.contains(order.get("user_id").getAsInt())
                        && (payment == 0 || order.get("payment_status").getAsInt() == payment)
                        && (delivery == 0 || order.get("delivery_status").getAsInt() == delivery)) {
                    rows.add(order);
                }
            }
            rows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            JsonArray page = new JsonArray();
            int start = request.intField("page_number") * PAGE_SIZE;
            for (int i = start; i < rows.size() && i < start + PAGE_SIZE; i++) {
                page.add(listRow(backend, rows.get(i)));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.addProperty("totalCount", rows.size());
            answer.addProperty("order_privilege", ExpenseRoutes.privilege(backend, user, "order_view") ? 1 : 0);
            answer.addProperty("company_currency_symbol", settings(backend, user).get("company_currency_symbol").getAsString());
            answer.add("viewUsers", ExpenseRoutes.viewUsers(backend, team));
            answer.add("viewPaymentStatus", statuses("payment", "Payment done", "Pending"));
            answer.add("viewDeliveryStatus", statuses("delivery", "Delivered", "Scheduled", "Not Delivered", "Partially Delivered"));
            answer.add("viewOrders", page);
            return answer;
        });

        // The take-order form: the viewer's customers, the categories and the products.
        route(backend, "app/add_order_details", (user, request) -> {
            JsonObject answer = catalogue(backend, user);
            answer.addProperty("status", 1);
            answer.add("viewCustomers", customers(backend, user));
            return answer;
        });

        route(backend, "app/fetch-customers-for-order", (user, request) -> {
            JsonArray customers = customers(backend, user);
            JsonObject answer = new JsonObject();
            answer.addProperty("totalCount", customers.size());
            answer.add("customers", customers);
            answer.addProperty("nearByCount", 0);
            answer.add("nearByCustomers", new JsonArray());
            return answer;
        });

        // A new order for one of the viewer's customers; answers the order for payment and delivery.
        route(backend, "app/add_order", (user, request) -> {
            JsonObject customer = ownCustomer(backend, user, request.intField("customer_id"));
            if (customer == null) {
                return LoginRoutes.refused("Please select a customer");
            }
            JsonArray lines = lines(backend, user, request);
            if (lines == null) {
                return LoginRoutes.refused("Please add quantity for the selected products");
            }
            JsonArray orders = backend.table("orders");
            long id = LoginRoutes.nextId(orders, "id", 9001);
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("company_id", user.get("company_id").getAsInt());
            order.addProperty("user_id", user.get("user_id").getAsInt());
            order.addProperty("customer_id", customer.get("id").getAsInt());
            order.addProperty("order_number", "ORD-" + id);
            order.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));
            order.add("lines", lines);
            order.addProperty("paid", 0);
            order.addProperty("discount", 0);
            order.addProperty("payment_status", PAYMENT_PENDING);
            order.addProperty("delivery_status", NOT_DELIVERED);
            order.addProperty("delivery_date", "");
            order.addProperty("feedbacks", "");
            orders.add(order);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.addProperty("message", "Order added");
            answer.add("order", listRow(backend, order));
            answer.addProperty("company_currency_symbol", settings(backend, user).get("company_currency_symbol").getAsString());
            answer.add("orderDeliveryDetails", orderLines(backend, order));
            return answer;
        });

        route(backend, "app/view_order_details", (user, request) -> {
            JsonObject order = visibleOrder(backend, user, request.intField("order_id"));
            if (order == null) {
                request.status = 404;
                return LoginRoutes.refused("No such order");
            }
            JsonObject answer = catalogue(backend, user);
            answer.addProperty("status", 1);
            boolean own = order.get("user_id").getAsInt() == user.get("user_id").getAsInt();
            answer.addProperty("order_privilege", own && ExpenseRoutes.privilege(backend, user, "order_view") ? 1 : 0);
            answer.addProperty("payment_privilege", ExpenseRoutes.privilege(backend, user, "order_payment_approve") ? 1 : 0);
            answer.addProperty("delivery_privilege", ExpenseRoutes.privilege(backend, user, "order_delivery_approve") ? 1 : 0);
            answer.add("order", listRow(backend, order));
            answer.add("orderDetails", orderLines(backend, order));
            answer.add("orderDeliveryDetails", orderLines(backend, order));
            double total = total(backend, order);
            JsonObject payment = new JsonObject();
            payment.addProperty("id", order.get("id").getAsInt());
            payment.addProperty("order_id", order.get("id").getAsString());
            payment.addProperty("total_amount", total);
            payment.addProperty("total_amount_paid", order.get("paid").getAsDouble());
            payment.addProperty("amount_due", total - order.get("discount").getAsDouble() - order.get("paid").getAsDouble());
            payment.addProperty("total_payment_status", order.get("payment_status").getAsInt());
            payment.addProperty("discount_status", order.get("discount").getAsDouble() > 0 ? 1 : 0);
            answer.add("paymentDetails", payment);
            JsonObject delivery = new JsonObject();
            delivery.addProperty("delivery_status", order.get("delivery_status").getAsInt());
            delivery.addProperty("delivery_date", order.get("delivery_date").getAsString());
            delivery.addProperty("feedbacks", order.get("feedbacks").getAsString());
            answer.add("deliveryDetails", delivery);
            return answer;
        });

        // New lines for the taker's own order, while nothing is paid or delivered yet.
        route(backend, "app/update_order", (user, request) -> {
            JsonObject order = visibleOrder(backend, user, request.intField("order_id"));
            if (order == null || order.get("user_id").getAsInt() != user.get("user_id").getAsInt()
                    || !ExpenseRoutes.privilege(backend, user, "order_view")) {
                return LoginRoutes.refused("You cannot edit this order");
            }
            if (order.get("paid").getAsDouble() > 0 || order.get("delivery_status").getAsInt() == DELIVERED
                    || order.get("delivery_status").getAsInt() == PARTIAL) {
                return LoginRoutes.refused("A paid or delivered order cannot be changed");
            }
            JsonArray lines = lines(backend, user, request);
            if (lines == null) {
                return LoginRoutes.refused("Please add quantity for the selected products");
            }
            order.add("lines", lines);
            return status("Order updated");
        });

        // A payment: the discount (once) and the amount paid lower what is due; credit pays nothing now.
        route(backend, "app/update_payment", (user, request) -> {
            JsonObject order = visibleOrder(backend, user, request.intField("order_id"));
            if (order == null || !ExpenseRoutes.privilege(backend, user, "order_payment_approve")) {
                return LoginRoutes.refused("You cannot record a payment for this order");
            }
            double due = total(backend, order) - order.get("discount").getAsDouble() - order.get("paid").getAsDouble();
            double discount = 0;
            if ("1".equals(request.field("discount_status"))) {
                if (order.get("discount").getAsDouble() > 0) {
                    return LoginRoutes.refused("A discount was already given");
                }
                double value = Double.parseDouble(request.field("discount_value"));
                discount = "1".equals(request.field("discount_mode")) ? due * value / 100 : value;
            }
            double paid = "3".equals(request.field("payment_mode")) ? 0 : Double.parseDouble(request.field("total_amount_paid"));
            if (discount < 0 || paid < 0 || discount + paid > due + 0.005) {
                return LoginRoutes.refused("Please enter a valid amount");
            }
            order.addProperty("discount", order.get("discount").getAsDouble() + discount);
            order.addProperty("paid", order.get("paid").getAsDouble() + paid);
            order.addProperty("payment_status", discount + paid >= due - 0.005 ? PAID : PAYMENT_PENDING);
            JsonObject answer = status("Payment updated");
            answer.add("order", listRow(backend, order));
            return answer;
        });

        // A delivery: now (all lines, or the delivered quantities of a partial one), scheduled on a
        // date, or later.
        route(backend, "app/update_delivery", (user, request) -> {
            JsonObject order = visibleOrder(backend, user, request.intField("order_id"));
            if (order == null || !ExpenseRoutes.privilege(backend, user, "order_delivery_approve")) {
                return LoginRoutes.refused("You cannot record a delivery for this order");
            }
            if (order.get("delivery_status").getAsInt() == DELIVERED) {
                return LoginRoutes.refused("The order is already delivered");
            }
            int status = request.intField("delivery_status_id");
            String date = request.field("delivery_date");
            if (status == SCHEDULED && (date == null || date.isEmpty())) {
                return LoginRoutes.refused("Please select a date");
            }
            if (status == DELIVERED) {
                boolean partial = "1".equals(request.field("full_or_partial_delivery"));
                boolean all = true;
                for (JsonElement element : order.getAsJsonArray("lines")) {
                    JsonObject line = element.getAsJsonObject();
                    int delivered = line.get("quantity").getAsInt();
                    if (partial) {
                        delivered = line.get("delivered").getAsInt();
                        for (int i = 0; request.field("product_id[" + i + "]") != null; i++) {
                            if (request.intField("product_id[" + i + "]") == line.get("product_id").getAsInt()) {
                                delivered = Math.min(line.get("quantity").getAsInt(),
                                        delivered + request.intField("delivered_quantity[" + i + "]"));
                            }
                        }
                    }
                    line.addProperty("delivered", delivered);
                    all &= delivered >= line.get("quantity").getAsInt();
                }
                order.addProperty("delivery_status", all ? DELIVERED : PARTIAL);
                order.addProperty("delivery_date", date == null || date.isEmpty()
                        ? new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()) : date);
            } else if (status == SCHEDULED || status == NOT_DELIVERED) {
                order.addProperty("delivery_status", status);
                order.addProperty("delivery_date", status == SCHEDULED ? date : "");
            } else {
                return LoginRoutes.refused("Please select a delivery status");
            }
            order.addProperty("feedbacks", request.field("feedbacks") == null ? "" : request.field("feedbacks"));
            return status("Delivery updated");
        });
    }

    /** The catalogue, a product's details, and the codes of coded products (product_code 2). */
    static void registerProducts(Backend backend) {
        route(backend, "app/get_products", (user, request) -> {
            JsonObject answer = catalogue(backend, user);
            answer.addProperty("inventoryStatus", settings(backend, user).get("inventory_status").getAsInt());
            return answer;
        });

        route(backend, "app/fetch-custom-field-products", (user, request) -> {
            JsonObject answer = catalogue(backend, user);
            answer.addProperty("inventoryStatus", settings(backend, user).get("inventory_status").getAsInt());
            return answer;
        });

        route(backend, "app/get_product_details", (user, request) -> {
            JsonObject row = LoginRoutes.byId(backend, "products", "id", request.intField("product_id"));
            if (row == null || row.get("company_id").getAsInt() != user.get("company_id").getAsInt()) {
                request.status = 404;
                return LoginRoutes.refused("No such product");
            }
            JsonObject product = product(row);
            product.addProperty("company_currency_symbol", settings(backend, user).get("company_currency_symbol").getAsString());
            JsonObject answer = new JsonObject();
            answer.add("viewProductDetails", product);
            answer.add("fields", row.has("fields") ? row.getAsJsonArray("fields") : new JsonArray());
            return answer;
        });

        // The codes of a product still in stock (not yet with a customer).
        route(backend, "app/getAllProductCodes", (user, request) -> {
            JsonArray codes = new JsonArray();
            for (JsonElement element : backend.table("product_codes")) {
                JsonObject code = element.getAsJsonObject();
                if (code.get("product_id").getAsInt() == request.intField("product_id") && code.get("customer_id").getAsInt() == 0) {
                    codes.add(code.get("code").getAsString());
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.add("codes", codes);
            return answer;
        });

        // A scanned code is good in stock mode when it is the product's and still in stock, in
        // customer mode when it is the product's and was sold to that customer.
        route(backend, "app/verify-stock-product-code", (user, request) -> verifyCode(backend, request, 0));
        route(backend, "app/verify-lead-customer-product-code", (user, request) ->
                verifyCode(backend, request, request.intField("customer_id")));
    }

    /** Whose records the viewer asks for: user_id 0 the viewer and the team, else the viewer or one member; null otherwise. */
    private static List<Integer> owners(int viewer, List<Integer> team, int asked) {
        List<Integer> owners = new ArrayList<>();
        if (asked == 0) {
            owners.add(viewer);
            owners.addAll(team);
        } else if (asked == viewer || team.contains(asked)) {
            owners.add(asked);
        } else {
            return null;
        }
        return owners;
    }

    /** Stock per customer: the list of the viewer's (or a team member's) customers, their stock, new counts. */
    static void registerStock(Backend backend) {
        route(backend, "app/stock-list", (user, request) -> {
            int viewer = user.get("user_id").getAsInt();
            List<Integer> team = ExpenseRoutes.team(backend, viewer);
            List<Integer> owners = owners(viewer, team, request.intField("user_id"));
            if (owners == null) {
                return LoginRoutes.refused("You cannot view this user's stock");
            }
            String search = request.field("search_word") == null ? "" : request.field("search_word").trim().toLowerCase(Locale.ENGLISH);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : backend.table("leads")) {
                JsonObject lead = element.getAsJsonObject();
                if (lead.get("status_type").getAsInt() == 1 && owners.contains(lead.get("user_id").getAsInt())
                        && lead.get("customer_name").getAsString().toLowerCase(Locale.ENGLISH).contains(search)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("customer_id", lead.get("id").getAsInt());
                    row.addProperty("customer_name", lead.get("customer_name").getAsString());
                    row.addProperty("address", lead.get("company_name").getAsString());
                    row.addProperty("status_type", 1);
                    rows.add(row);
                }
            }
            JsonArray page = new JsonArray();
            int start = request.intField("page_number") * PAGE_SIZE;
            for (int i = start; i < rows.size() && i < start + PAGE_SIZE; i++) {
                page.add(rows.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.addProperty("totalCount", rows.size());
            answer.add("viewStocks", page);
            answer.add("viewUsers", ExpenseRoutes.viewUsers(backend, team));
            answer.addProperty("nearByCount", 0);
            answer.add("nearByCustomers", new JsonArray());
            return answer;
        });

        // The company's products with the customer's recorded stock of each.
        route(backend, "app/stock-details", (user, request) -> {
            JsonObject customer = stockCustomer(backend, user, request.intField("customer_id"));
            if (customer == null) {
                return LoginRoutes.refused("You cannot view this customer's stock");
            }
            JsonObject answer = catalogue(backend, user);
            for (JsonElement product : answer.getAsJsonArray("viewProducts")) {
                JsonObject stock = stock(backend, customer.get("id").getAsInt(), product.getAsJsonObject().get("id").getAsInt());
                product.getAsJsonObject().addProperty("stock", stock == null ? 0 : stock.get("stock").getAsInt());
            }
            answer.addProperty("status", 1);
            return answer;
        });

        // New counts; counts are never negative.
        route(backend, "app/add-stock", (user, request) -> {
            JsonObject customer = stockCustomer(backend, user, request.intField("customer_id"));
            if (customer == null || !ExpenseRoutes.privilege(backend, user, "stock_add")) {
                return LoginRoutes.refused("You cannot record stock for this customer");
            }
            for (int i = 0; request.field("product_id[" + i + "]") != null; i++) {
                JsonObject product = LoginRoutes.byId(backend, "products", "id", request.intField("product_id[" + i + "]"));
                int count = request.intField("stock[" + i + "]");
                if (product == null || product.get("company_id").getAsInt() != user.get("company_id").getAsInt() || count < 0) {
                    return LoginRoutes.refused("Please enter a valid stock");
                }
            }
            for (int i = 0; request.field("product_id[" + i + "]") != null; i++) {
                int productId = request.intField("product_id[" + i + "]");
                JsonObject stock = stock(backend, customer.get("id").getAsInt(), productId);
                if (stock == null) {
                    stock = new JsonObject();
                    stock.addProperty("customer_id", customer.get("id").getAsInt());
                    stock.addProperty("product_id", productId);
                    backend.table("stocks").add(stock);
                }
                stock.addProperty("stock", request.intField("stock[" + i + "]"));
                stock.addProperty("updated_by", user.get("user_id").getAsInt());
            }
            return status("Stock updated");
        });
    }

    private static JsonObject stockCustomer(Backend backend, JsonObject user, int id) {
        JsonObject lead = LoginRoutes.byId(backend, "leads", "id", id);
        if (lead == null || lead.get("status_type").getAsInt() != 1) {
            return null;
        }
        int owner = lead.get("user_id").getAsInt();
        int viewer = user.get("user_id").getAsInt();
        return owner == viewer || ExpenseRoutes.team(backend, viewer).contains(owner) ? lead : null;
    }

    private static JsonObject stock(Backend backend, int customerId, int productId) {
        for (JsonElement element : backend.table("stocks")) {
            JsonObject stock = element.getAsJsonObject();
            if (stock.get("customer_id").getAsInt() == customerId && stock.get("product_id").getAsInt() == productId) {
                return stock;
            }
        }
        return null;
    }

    private static JsonObject verifyCode(Backend backend, Backend.Request request, int holder) {
        for (JsonElement element : backend.table("product_codes")) {
            JsonObject code = element.getAsJsonObject();
            if (code.get("code").getAsString().equals(request.field("product_code"))
                    && code.get("product_id").getAsInt() == request.intField("product_id")) {
                return code.get("customer_id").getAsInt() == holder ? status("Code verified")
                        : LoginRoutes.refused(holder == 0 ? "This code is not in stock" : "This code was not sold to this customer");
            }
        }
        return LoginRoutes.refused("Unknown code for this product");
    }

    // ---- helpers ----

    private static JsonObject status(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonArray statuses(String kind, String... names) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", i + 1);
            item.addProperty(kind + "_status_name", names[i]);
            item.addProperty(kind + "_status_value", i + 1);
            list.add(item);
        }
        return list;
    }

    static JsonObject settings(Backend backend, JsonObject user) {
        return LoginRoutes.byId(backend, "product_settings", "company_id", user.get("company_id").getAsInt());
    }

    /** The viewer's own customers (leads table, status_type 1), in the app's CustomersListRealm keys. */
    static JsonArray customers(Backend backend, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement element : backend.table("leads")) {
            JsonObject lead = element.getAsJsonObject();
            if (lead.get("status_type").getAsInt() == 1 && lead.get("user_id").getAsInt() == user.get("user_id").getAsInt()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", lead.get("id").getAsInt());
                item.addProperty("customer_name", lead.get("customer_name").getAsString());
                item.addProperty("company_name", lead.get("company_name").getAsString());
                item.addProperty("status_type", 1);
                list.add(item);
            }
        }
        return list;
    }

    static JsonObject ownCustomer(Backend backend, JsonObject user, int id) {
        for (JsonElement customer : customers(backend, user)) {
            if (customer.getAsJsonObject().get("id").getAsInt() == id) {
                return LoginRoutes.byId(backend, "leads", "id", id);
            }
        }
        return null;
    }

    /** The company's categories and products (ProductsRealm / ProductCategoryModel keys) and currency. */
    static JsonObject catalogue(Backend backend, JsonObject user) {
        int company = user.get("company_id").getAsInt();
        JsonArray categories = new JsonArray();
        for (JsonElement category : backend.table("product_categories")) {
            if (category.getAsJsonObject().get("company_id").getAsInt() == company) {
                categories.add(category);
            }
        }
        JsonArray products = new JsonArray();
        for (JsonElement product : backend.table("products")) {
            if (product.getAsJsonObject().get("company_id").getAsInt() == company) {
                products.add(product(product.getAsJsonObject()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("viewCategory", categories);
        answer.add("viewProducts", products);
        answer.addProperty("company_currency_symbol", settings(backend, user).get("company_currency_symbol").getAsString());
        return answer;
    }

    static JsonObject product(JsonObject row) {
        JsonObject product = row.deepCopy();
        product.remove("fields");
        product.addProperty("product_id", row.get("id").getAsInt());
        return product;
    }

    /** The posted product_id[i]/quantity[i] lines, or null when one is unknown or has no quantity. */
    private static JsonArray lines(Backend backend, JsonObject user, Backend.Request request) {
        JsonArray lines = new JsonArray();
        for (int i = 0; request.field("product_id[" + i + "]") != null; i++) {
            JsonObject product = LoginRoutes.byId(backend, "products", "id", request.intField("product_id[" + i + "]"));
            int quantity = request.intField("quantity[" + i + "]");
            if (product == null || product.get("company_id").getAsInt() != user.get("company_id").getAsInt() || quantity <= 0) {
                return null;
            }
            JsonObject line = new JsonObject();
            line.addProperty("product_id", product.get("id").getAsInt());
            line.addProperty("quantity", quantity);
            line.addProperty("delivered", 0);
            lines.add(line);
        }
        return lines.size() == 0 ? null : lines;
    }

    private static double total(Backend backend, JsonObject order) {
        double total = 0;
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            total += line.get("quantity").getAsInt()
                    * LoginRoutes.byId(backend, "products", "id", line.get("product_id").getAsInt()).get("price").getAsDouble();
        }
        return total;
    }

    /** The order's lines as products: id and product_id the product's, with quantity and what is pending. */
    private static JsonArray orderLines(Backend backend, JsonObject order) {
        JsonArray list = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = product(LoginRoutes.byId(backend, "products", "id", line.get("product_id").getAsInt()));
            product.addProperty("quantity", line.get("quantity").getAsInt());
            product.addProperty("pending_quantity", line.get("quantity").getAsInt() - line.get("delivered").getAsInt());
            list.add(product);
        }
        return list;
    }

    /** An order the viewer took or one of their team took, or null. */
    private static JsonObject visibleOrder(Backend backend, JsonObject user, int id) {
        JsonObject order = LoginRoutes.byId(backend, "orders", "id", id);
        if (order == null) {
            return null;
        }
        int owner = order.get("user_id").getAsInt();
        int viewer = user.get("user_id").getAsInt();
        return owner == viewer || ExpenseRoutes.team(backend, viewer).contains(owner) ? order : null;
    }

    private static JsonObject listRow(Backend backend, JsonObject order) {
        JsonObject customer = LoginRoutes.byId(backend, "leads", "id", order.get("customer_id").getAsInt());
        JsonObject taker = LoginRoutes.byId(backend, "users", "user_id", order.get("user_id").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("id", order.get("id").getAsInt());
        row.addProperty("customer_id", order.get("customer_id").getAsInt());
        row.addProperty("customer_name", customer.get("customer_name").getAsString());
        row.addProperty("company_name", customer.get("company_name").getAsString());
        row.addProperty("full_name", taker.get("user_full_name").getAsString());
        row.addProperty("order_number", order.get("order_number").getAsString());
        row.addProperty("date", order.get("date").getAsString());
        row.addProperty("total_amount", total(backend, order));
        row.addProperty("order_taken_by", order.get("user_id").getAsInt());
        row.addProperty("total_payment_status", order.get("payment_status").getAsInt());
        row.addProperty("delivery_status", order.get("delivery_status").getAsInt());
        row.addProperty("delivery_date", order.get("delivery_date").getAsString());
        return row;
    }
}
