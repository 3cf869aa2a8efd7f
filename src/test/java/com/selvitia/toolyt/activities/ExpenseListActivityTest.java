/*
 * Drives the expense list from the home screen's profile menu and holds helpers the other expense
 * tests share. openList returns a controller so callers can pause and resume the list. rows
 * renders the visible rows as text, tapRow opens a row, and filter operates the filter dialog. The
 * helpers force layout and read views as the user would see them, so assertions compare plain
 * strings. The test walks the status tiles, widens the list to all users, and refreshes after
 * writing a row straight into the server table.
 */
package com.selvitia.toolyt.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.fragments.ExpenseFilterDialog;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.ModuleNames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile tab → Expenses: the list, its status tiles, the Users filter and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseListActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    /** Signs in as asha, opens the profile tab of home and taps Expenses (menu id 5). */
    static ActivityController<ExpenseListActivity> openList() {
        // Config.COMMON_FILTER is static and outlives a test; resetting it keeps a filter from an
        // earlier test from narrowing this list.
        Config.COMMON_FILTER = new ArrayList<>();
        // A GPS fix stamped with the current time is fed to the location service before home is
        // built.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        home.setCurrentBottomItem(4);
        TestBackend.settle();
        RecyclerView menu = home.findViewById(R.id.morePageRecycler);
        // Positions in the ModuleNames list are taken to follow the adapter's order, so the row
        // bound at i is the one whose model has id 5.
        List<MenuModel> menus = ModuleNames.getModuleNames(home);
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getId() == 5) {
                RecyclerView.ViewHolder row = menu.getAdapter().createViewHolder(menu, 0);
                menu.getAdapter().bindViewHolder(row, i);
                row.itemView.performClick();
            }
        }
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExpenseListActivity.class.getName(), next.getComponent().getClassName());
        // The controller is returned rather than the activity so callers can drive lifecycle steps
        // such as pause and resume.
        ActivityController<ExpenseListActivity> list = Robolectric.buildActivity(ExpenseListActivity.class, next).setup();
        TestBackend.settle();
        return list;
    }

    /** The rows the list shows, laid out: "purpose | amount | status" each. */
    static String rows(ExpenseListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_expense_list);
        // RecyclerView creates child views only during layout, so it is measured and laid out by
        // hand at 480 by 4000 pixels; the tall height lets every row of the test data become a
        // child.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            shown.append(text(row, R.id.txt_purpose)).append(" | ").append(text(row, R.id.txt_amount))
                    .append(" | ").append(text(row, R.id.txt_status)).append("\n");
        }
        return shown.toString();
    }

    /** Taps the row of that purpose and returns the screen it opens. */
    static Intent tapRow(ExpenseListActivity list, String purpose, String amount) {
        RecyclerView rv = list.findViewById(R.id.rv_expense_list);
        // Called for its layout side effect, so the rows exist as children to search.
        rows(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // If no row matches, nothing is clicked and the returned intent can be null.
            if (text(row, R.id.txt_purpose).equals(purpose) && text(row, R.id.txt_amount).equals(amount)) {
                row.findViewById(R.id.view_foreground).performClick();
            }
        }
        return shadowOf(list).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks the entries with these names in the filter dialog (header by header) and applies it. */
    static void filter(ExpenseListActivity list, String header, String item) {
        shadowOf(list).clickMenuItem(R.id.filter);
        // Idling the main looper lets the dialog fragment's pending transaction run, so it appears
        // among the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        ExpenseFilterDialog dialog = null;
        // If several filter dialogs are attached, the last one found is used.
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpenseFilterDialog) {
                dialog = (ExpenseFilterDialog) f;
            }
        }
        View root = dialog.getView();
        // The header is picked first because content_list is expected to hold that header's
        // entries afterwards.
        clickText(root.findViewById(R.id.recycler_view), header);
        clickText(root.findViewById(R.id.content_list), item);
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.widget.Toolbar) root.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();
    }

    /** Taps the entry showing that label (each entry bound as the list would bind it). */
    private static void clickText(RecyclerView rv, String label) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder of its own view type, so headers and entries with
            // different layouts both bind.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (find(holder.itemView, label)) {
                holder.itemView.performClick();
                return;
            }
        }
        // Failing here names the missing label, instead of letting the test fail later on a null
        // or a mismatch.
        throw new AssertionError("no filter entry " + label);
    }

    /**
     * Searches depth first; a TextView matches only on its exact full text.
     */
    private static boolean find(View view, String label) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(label);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (find(((android.view.ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void listsOwnExpensesFiltersByStatusAndUserAndRefreshes() {
        ExpenseListActivity list = openList().get();
        // At first only the signed-in user's two expenses are listed; the total 750 is 450 plus
        // 300.
        assertEquals("Travel | 450.00 | Pending\nFood | 300.00 | Approved\n", rows(list));
        assertEquals("750", ((TextView) list.findViewById(R.id.txt_total_balance)).getText().toString());

        // The Approved tile keeps only the 300.00 Food row.
        list.findViewById(R.id.layoutApproved).performClick();
        TestBackend.settle();
        assertEquals("Food | 300.00 | Approved\n", rows(list));

        // A team lead may look at the whole team: kavya's pending expense joins the list.
        list.findViewById(R.id.layout_all).performClick();
        TestBackend.settle();
        // layout_all has just reset the status tile. Widening Users to All then adds the other
        // user's 220.00 Food row at the top.
        filter(list, list.getString(R.string.users), list.getString(R.string.all));
        assertEquals("Food | 220.00 | Pending\nTravel | 450.00 | Pending\nFood | 300.00 | Approved\n", rows(list));

        // Pull to refresh reloads from the first page: an expense stored meanwhile shows up.
        JsonObject later = backend.table("expenses").get(0).getAsJsonObject().deepCopy();
        later.addProperty("expense_id", 7050);
        later.addProperty("date", "2026-12-12");
        later.addProperty("amount", 99);
        backend.table("expenses").add(later);
        list.onRefresh();
        // Advancing the main looper clock by three seconds runs refresh work posted with a delay;
        // settle then lets the reload's request finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestBackend.settle();
        // contains is used instead of equals because the new row's position in the list is not
        // checked.
        assertTrue(rows(list).contains("Travel | 99.00 | Pending\n"));
    }
}
