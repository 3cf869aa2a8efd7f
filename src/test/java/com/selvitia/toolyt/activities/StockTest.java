/*
 * Drives the stock screens under Robolectric against a TestBackend started fresh before each test.
 * A simulated GPS fix lets quick add list exactly one nearby customer, and tapping that customer
 * starts StockDetailsActivity with customer_id 4. The tests then type counts, scan product codes
 * or go back through the categories. Rows are reached in two ways: by laying the RecyclerView out
 * at a fixed 1080×1920 size and tapping the holder at a position, or by creating and binding a
 * holder directly through the adapter. TestBackend.settle() follows each step whose effect the
 * asserts then read from screens or from backend tables such as stocks.
 */
package com.selvitia.toolyt.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.popups.ProductCodePopUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stock: the customers' stock list, a customer's stock by category, a new count recorded. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    /**
     * Made fresh for each test in setUp; tests read its tables to check what the screens sent, or
     * seed them before a screen opens.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    /** Lays the list out, as the screen's next draw does. */
    private static void layOut(RecyclerView list) {
        // Exact measure specs make the list size itself to 1080×1920, so RecyclerView creates and
        // attaches holders for the visible rows; without measure and layout,
        // findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out and taps the row at position, as a finger would. */
    private static void tap(RecyclerView list, int position) {
        // Scrolling first brings the position into the laid-out range, so a holder exists after
        // layOut; for a row left off-screen the lookup gives null and the click throws.
        list.scrollToPosition(position);
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the stock of the one customer near by, from quick add. */
    private static StockDetailsActivity nearByCustomersStock() {
        // Quick add entry 13 opens StockActivity. The fix is simulated before the activity is set
        // up, so it is already the last known GPS location when the screen starts.
        Intent open = HomeMenus.quickAdd(13);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        // The time is set to now because a freshly built Location has time 0.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        StockActivity stock = Robolectric.buildActivity(StockActivity.class, open).setup().get();
        TestBackend.settle();
        RecyclerView customers = stock.findViewById(R.id.selectStoreListview);
        // Exactly one customer is expected near these coordinates, so row 0 is that customer, and
        // its started intent must carry id 4.
        assertEquals(1, customers.getAdapter().getItemCount());
        tap(customers, 0);
        Intent details = shadowOf(stock).getNextStartedActivity();
        assertEquals(4L, details.getLongExtra("customer_id", 0));

        // Robolectric only records started activities, so the recorded intent is used by hand to
        // build the next screen.
        StockDetailsActivity counts = Robolectric.buildActivity(StockDetailsActivity.class, details).setup().get();
        TestBackend.settle();
        return counts;
    }

    /** The first category's first product (the bolt), its row bound as the list binds it. */
    private static View boltsRow(StockDetailsActivity counts) {
        // Tapping category 0 fills product_list; the bolt row is then made through the adapter's
        // own create and bind calls with view type 0, so no layout pass is needed and the row is
        // not the one the list itself shows.
        tap(counts.findViewById(R.id.category_list), 0);
        RecyclerView products = counts.findViewById(R.id.product_list);
        RecyclerView.ViewHolder bolt = products.getAdapter().onCreateViewHolder(products, 0);
        products.getAdapter().onBindViewHolder(bolt, 0);
        return bolt.itemView;
    }

    @Test
    public void aCustomersStockIsCountedAgain() {
        // The bolt's bound count starts at 20 and is typed down to 15; the coded product in
        // category 1 is counted by scans; both counts go out in one submit.
        StockDetailsActivity counts = nearByCustomersStock();
        EditText count = boltsRow(counts).findViewById(R.id.display);
        assertEquals("20", count.getText().toString());
        count.setText("15");
        RecyclerView products = counts.findViewById(R.id.product_list);

        // A coded product is counted by scanning its codes.
        counts.onBackPressed();
        TestBackend.settle();
        // Back has returned to the categories, so tapping category 1 refills the same product_list
        // view fetched above.
        tap(counts.findViewById(R.id.category_list), 1);
        tap(products, 0);
        // A coded product opens ProductCodePopUp rather than a count field. The popup starts the
        // scanner, and ProductsTest.scan answers that scanner intent once per code.
        Intent pick = shadowOf(counts).getNextStartedActivity();
        ProductCodePopUp codes = Robolectric.buildActivity(ProductCodePopUp.class, pick).setup().get();
        TestBackend.settle();
        Intent scanner = shadowOf(codes).getNextStartedActivity();
        ProductsTest.scan(codes, scanner, "CW25-0001");
        ProductsTest.scan(codes, scanner, "CW25-0002");
        codes.findViewById(R.id.finish_button).performClick();
        // The popup's result code and data are handed back to the stock screen as if it had
        // returned; two scanned codes make a count of 2.
        shadowOf(counts).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        // The screen redraws the list it was told has changed, binding the row again.
        layOut(products);
        // The holder is read from the laid-out list, not bound by hand, so this checks the row the
        // list actually redrew.
        assertEquals("2", ((EditText) products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.display)).getText().toString());
        // Submit is a toolbar menu action; after it the screen finishes.
        shadowOf(counts).clickMenuItem(R.id.action_submit);
        TestBackend.settle();

        assertTrue(counts.isFinishing());
        // The stocks table holds the typed count, 15, at index 0 and the scanned count, 2, at
        // index 1.
        JsonObject recorded = backend.table("stocks").get(0).getAsJsonObject();
        assertEquals(15, recorded.get("stock").getAsInt());
        assertEquals(2, backend.table("stocks").get(1).getAsJsonObject().get("stock").getAsInt());
    }

    @Test
    public void backFromACategoryWithoutProductsReturnsToTheCategories() {
        // A third category without products is seeded before the screen opens, so it shows at
        // position 2 in category_list.
        JsonObject tools = new JsonObject();
        tools.addProperty("id", 3);
        tools.addProperty("company_id", 83);
        tools.addProperty("product_category", "Tools");
        backend.table("product_categories").add(tools);
        StockDetailsActivity counts = nearByCustomersStock();
        tap(counts.findViewById(R.id.category_list), 2);
        // Back from an empty product list must bring category_list back into view, not close the
        // screen.
        counts.onBackPressed();
        assertFalse(counts.isFinishing());
        assertEquals(View.VISIBLE, counts.findViewById(R.id.category_list).getVisibility());
    }

    @Test
    public void aCountStartedWithAMinusSignDoesNotStopTheScreen() {
        // A lone "-" is a partial number: increment leaves it as typed, while a complete negative
        // such as "-5" is replaced with "0" as soon as it is set.
        View bolt = boltsRow(nearByCustomersStock());
        EditText count = bolt.findViewById(R.id.display);
        count.setText("-");
        bolt.findViewById(R.id.increment).performClick();
        assertEquals("-", count.getText().toString());
        count.setText("-5");
        assertEquals("0", count.getText().toString());
    }
}
