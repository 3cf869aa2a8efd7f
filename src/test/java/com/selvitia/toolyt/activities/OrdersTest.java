/*
 * Tests the order screens against the backend's orders table: the list and its team filter,
 * editing quantities, taking a new order through payment and delivery, discounts, partial and
 * scheduled deliveries, and an edit refused for a paid order. Helpers open the list, open its
 * first order in the editor, tick products in the first category group, and bind a list row by
 * hand to read its text. Several tests change the first order row before opening screens so the
 * screens load that changed data.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.adapters.OrdersListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: the list, taking an order, editing it, its payment and its delivery. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    private JsonObject order(int index) {
        // Tests change the order this returns before opening screens and read it again after
        // submits.
        return backend.table("orders").get(index).getAsJsonObject();
    }

    /** Ticks the product at child position of the "All" group and types its quantity. */
    private static void pick(ExpandableListView categories, int child, String quantity) {
        // Asks the adapter for a child row of group 0, the All group, instead of laying out the
        // list.
        View row = categories.getExpandableListAdapter().getChildView(0, child, false, null, categories);
        ((CheckBox) row.findViewById(R.id.product_check)).setChecked(true);
        ((EditText) row.findViewById(R.id.quantity)).setText(quantity);
    }

    private static OrderListActivity list() {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, HomeMenus.profileMenu(10)).setup().get();
        TestBackend.settle();
        return list;
    }

    private static OrderEditActivity edit(OrderListActivity list) {
        RecyclerView orders = list.findViewById(R.id.orders_list);
        // Measured and laid out at 1080 by 1920 so the first view holder exists and can be
        // clicked.
        orders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        orders.layout(0, 0, 1080, 1920);
        orders.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The first row must be order 9001, passed to the editor as a string extra.
        assertEquals("9001", open.getStringExtra("order_id"));
        OrderEditActivity edit = Robolectric.buildActivity(OrderEditActivity.class, open).setup().get();
        TestBackend.settle();
        return edit;
    }

    private static String row(OrderListActivity list, int id) {
        RecyclerView orders = list.findViewById(R.id.orders_list);
        // Binding position 0 into a new holder reads the first order's text without a layout pass,
        // and shows the adapter's current data after each change.
        RecyclerView.ViewHolder holder = orders.getAdapter().onCreateViewHolder(orders, 0);
        orders.getAdapter().onBindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsOwnOrdersAndAnEditSavesNewQuantities() {
        OrderListActivity list = list();
        // One order is listed, at Rs 50.0 and not delivered.
        assertEquals("1 Orders", ((TextView) list.findViewById(R.id.tv_list_count)).getText().toString());
        assertEquals("Rs 50.0", row(list, R.id.amount));
        assertEquals("Not Delivered", row(list, R.id.delivery_status));

        OrderEditActivity edit = edit(list);
        // Rs 50.0 at 4 units and Rs 62.5 at 5 both fit 12.50 a unit, the same price that gives Rs
        // 37.50 for 3 units in the new-order test.
        pick(edit.findViewById(R.id.category_list), 0, "5");
        assertTrue(shadowOf(edit).getOptionsMenu().findItem(R.id.action_submit).isVisible());
        shadowOf(edit).clickMenuItem(R.id.action_submit);
        TestBackend.settle();

        // The editor finishes itself once the change is accepted.
        assertTrue(edit.isFinishing());
        assertEquals(5, order(0).getAsJsonArray("lines").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("Rs 62.5", row(list, R.id.amount));

        // The team filter: asha's and her team's orders, not ravi's.
        shadowOf(list).clickMenuItem(R.id.filter);
        TestBackend.settle();
        // The filter opens as the list's first fragment. It takes a tap on row 2 of its first list
        // and row 1 of its second, and applies through its own toolbar's add action.
        View filters = list.getSupportFragmentManager().getFragments().get(0).getView();
        HomeMenus.tapRow(list, filters.findViewById(R.id.recycler_view), 2);
        HomeMenus.tapRow(list, filters.findViewById(R.id.content_list), 1);
        ((Toolbar) filters.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();
        // With the team filter two orders show, and the first one is ORD-9002.
        assertEquals("2 Orders", ((TextView) list.findViewById(R.id.tv_list_count)).getText().toString());
        assertEquals("ORD-9002", ((OrdersListAdapter) ((RecyclerView) list.findViewById(R.id.orders_list)).getAdapter()).getItem(0).getOrderNumber());
    }

    @Test
    public void anOrderIsTakenPaidAndDelivered() {
        OrderAddActivity add = Robolectric.buildActivity(OrderAddActivity.class, HomeMenus.quickAdd(11)).setup().get();
        TestBackend.settle();
        // Row 0 of the customer list is the customer saved as customer_id 4.
        HomeMenus.tapRow(add, add.findViewById(R.id.customer_list), 0);
        pick(add.findViewById(R.id.category_list), 0, "3");
        shadowOf(add).clickMenuItem(R.id.action_continue);
        TestBackend.settle();

        // The new order is the fourth orders row, index 3.
        JsonObject saved = order(3);
        assertEquals(4, saved.get("customer_id").getAsInt());
        assertEquals(301, saved.getAsJsonArray("lines").get(0).getAsJsonObject().get("product_id").getAsInt());
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        // 3 units at 12.50 give Rs 37.50, shown with two decimals on this screen while the list
        // shows one.
        assertEquals("Rs 37.50", ((TextView) payment.findViewById(R.id.total_amount)).getText().toString());
        shadowOf(payment).clickMenuItem(R.id.action_continue);
        TestBackend.settle();
        // Continuing from payment marks the order paid with payment_status 1 and starts the
        // delivery screen.
        assertEquals(1, order(3).get("payment_status").getAsInt());

        OrderDelivery delivery = Robolectric.buildActivity(OrderDelivery.class, shadowOf(payment).getNextStartedActivity()).setup().get();
        ((RadioButton) delivery.findViewById(R.id.now)).setChecked(true);
        shadowOf(delivery).clickMenuItem(R.id.action_submit);
        TestBackend.settle();
        // Delivering now stores delivery_status 1 and closes the delivery screen.
        assertTrue(delivery.isFinishing());
        assertEquals(1, order(3).get("delivery_status").getAsInt());
    }

    @Test
    public void aPaymentWithDiscountAndAPartialDeliveryFromTheEdit() {
        OrderListActivity list = list();
        OrderEditActivity edit = edit(list);
        edit.findViewById(R.id.payment_layout).performClick();
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        ((CheckBox) payment.findViewById(R.id.discount)).setChecked(true);
        ((RadioButton) payment.findViewById(R.id.percentage)).setChecked(true);
        ((EditText) payment.findViewById(R.id.discount_value)).setText("10.01"); // 44.995 payable, shown rounded up
        assertEquals("45.00", ((EditText) payment.findViewById(R.id.discounted_amount)).getText().toString());
        shadowOf(payment).clickMenuItem(R.id.action_submit);
        TestBackend.settle();
        // The 5.005 discount on 50 is checked only as an integer, 5.
        assertEquals(5, order(0).get("discount").getAsInt());
        assertEquals(1, order(0).get("payment_status").getAsInt());
        // The list row, bound again after the payment, shows the paid status.
        assertEquals("Payment done", row(list, R.id.payment_status));

        OrderDelivery delivery = partialDeliveryNow(edit);
        RecyclerView lines = delivery.findViewById(R.id.product_list);
        RecyclerView.ViewHolder line = lines.getAdapter().onCreateViewHolder(lines, 0);
        // One unit of the first line is ticked for this partial delivery.
        lines.getAdapter().onBindViewHolder(line, 0);
        ((CheckBox) line.itemView.findViewById(R.id.product_check)).setChecked(true);
        ((EditText) line.itemView.findViewById(R.id.quantity)).setText("1");
        shadowOf(delivery).clickMenuItem(R.id.action_submit);
        TestBackend.settle();
        // A partial delivery stores delivery_status 4, and the list row reads Partially Delivered.
        assertEquals(4, order(0).get("delivery_status").getAsInt());
        assertEquals("Partially Delivered", row(list, R.id.delivery_status));
    }

    /** Opens the order's delivery screen and chooses a partial delivery now. */
    private static OrderDelivery partialDeliveryNow(OrderEditActivity edit) {
        // Tapping the editor's delivery area starts the delivery screen for the same order.
        edit.findViewById(R.id.delivery_layout).performClick();
        OrderDelivery delivery = Robolectric.buildActivity(OrderDelivery.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        ((RadioButton) delivery.findViewById(R.id.now)).setChecked(true);
        ((RadioButton) delivery.findViewById(R.id.partial)).setChecked(true);
        return delivery;
    }

    @Test
    public void aPartialDeliveryKeepsEachLinesQuantityWhenItsRowIsReused() {
        // A second line of 3 units of product 302, none delivered, is appended before the editor
        // loads the order.
        JsonObject wire = new JsonObject();
        wire.addProperty("product_id", 302);
        wire.addProperty("quantity", 3);
        wire.addProperty("delivered", 0);
        order(0).getAsJsonArray("lines").add(wire);
        OrderEditActivity edit = edit(list());
        OrderDelivery delivery = partialDeliveryNow(edit);
        // One row view shows both lines in turn, as the list does when it reuses a row.
        RecyclerView lines = delivery.findViewById(R.id.product_list);
        RecyclerView.ViewHolder line = lines.getAdapter().onCreateViewHolder(lines, 0);
        lines.getAdapter().onBindViewHolder(line, 0);
        ((EditText) line.itemView.findViewById(R.id.quantity)).setText("2");
        lines.getAdapter().onBindViewHolder(line, 1);
        ((EditText) line.itemView.findViewById(R.id.quantity)).setText("1");
        shadowOf(delivery).clickMenuItem(R.id.action_submit);
        TestBackend.settle();
        assertEquals(2, order(0).getAsJsonArray("lines").get(0).getAsJsonObject().get("delivered").getAsInt());
        assertEquals(1, order(0).getAsJsonArray("lines").get(1).getAsJsonObject().get("delivered").getAsInt());
    }

    @Test
    public void aScheduledDeliveryKeepsItsDateAndStatus() {
        // The order starts scheduled with status 2 and a delivery date, which the delivery screen
        // must show already selected.
        order(0).addProperty("delivery_status", 2);
        order(0).addProperty("delivery_date", "2026-12-20");
        OrderEditActivity edit = edit(list());
        edit.findViewById(R.id.delivery_layout).performClick();
        OrderDelivery delivery = Robolectric.buildActivity(OrderDelivery.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        assertTrue(((RadioButton) delivery.findViewById(R.id.schedule)).isChecked());
        assertEquals("2026-12-20", ((TextView) delivery.findViewById(R.id.date)).getText().toString());
        shadowOf(delivery).clickMenuItem(R.id.action_submit);
        TestBackend.settle();

        assertTrue(delivery.isFinishing());
        // Submitting without changes keeps status 2 and the same date.
        assertEquals(2, order(0).get("delivery_status").getAsInt());
        assertEquals("2026-12-20", order(0).get("delivery_date").getAsString());
    }

    @Test
    public void aPaidOrderKeepsItsLines() {
        // Marking 50 paid, the order's whole Rs 50.0 amount, makes the editor refuse changes to
        // its lines.
        order(0).addProperty("paid", 50);
        OrderEditActivity edit = edit(list());
        pick(edit.findViewById(R.id.category_list), 0, "9");
        shadowOf(edit).clickMenuItem(R.id.action_submit);
        TestBackend.settle();

        // The editor stays open and the first line keeps 4 units instead of the 9 typed.
        assertFalse(edit.isFinishing());
        assertEquals(4, order(0).getAsJsonArray("lines").get(0).getAsJsonObject().get("quantity").getAsInt());
    }
}
