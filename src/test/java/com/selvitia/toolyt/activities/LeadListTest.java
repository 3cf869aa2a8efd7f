/*
 * Drives the leads list screen under Robolectric, reaching it the way a user does: a signed-in
 * home screen, its profile tab, then the menu row titled "Leads" or "Customers". setUp restarts
 * the test backend and readies the device before every test. openFromProfile and openLeads build
 * the screen from the intent that tap starts, and LeadRecordsTest reuses them and clickRow.
 * clickRow finds a row by its visible text by binding each adapter position into a fresh holder
 * and searching it with hasText. Tests then narrow the list by a chip, by a progress chosen in the
 * filter dialog, by the filter's search, and by classifications kept in Config.COMMON_FILTER.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.fragments.LeadFilterDialogNew;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.utilities.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile menu → Leads: the signed-in user's leads from the server, narrowed by a quick 'visited' chip or a progress chosen in the filter. */
@RunWith(RobolectricTestRunner.class)
public class LeadListTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test opens its screens against a freshly started backend
        // and a readied device.
        TestBackend.start();
        SignIn.readyDevice();
    }

    /** Signs in as asha, opens the profile tab and taps the menu entry with that title; returns the screen it opens. */
    static Intent openFromProfile(String title) {
        // setup() drives the home screen through create, start and resume with the signed-in
        // intent, so its views exist when the tab is switched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        // Item 4 is the profile tab named in the doc comment; the settle that follows comes before
        // its menu list is read.
        home.setCurrentBottomItem(4);
        TestBackend.settle();
        clickRow((RecyclerView) home.findViewById(R.id.morePageRecycler), title);
        // Returns null when the tap started nothing, and callers then hand that null to
        // buildActivity.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps the row of the list that shows that text (each row bound as the list binds it). */
    @SuppressWarnings("unchecked")
    static void clickRow(RecyclerView list, String text) {
        // The unchecked cast lets any adapter be driven through the generic createViewHolder and
        // bindViewHolder calls.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a new holder of its own view type, so lists that mix row layouts
            // bind each row correctly; the holder is never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Only an exact, case-sensitive match of a whole TextView's text counts, and the first
            // matching position wins.
            if (hasText(holder.itemView, text)) {
                // The click reaches whatever listener the adapter set while binding, just as a tap
                // on a laid-out row would.
                holder.itemView.performClick();
                TestBackend.settle();
                return;
            }
        }
        // Putting the text in the error makes a missing or renamed row easy to spot in the
        // failure.
        throw new AssertionError("no row " + text);
    }

    /**
     * Searches the view and its descendants depth-first; subclasses of TextView such as buttons
     * and edit fields match as well.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        // Any other leaf view holds no text and falls through to false.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static LeadListReDesign openLeads() {
        // The intent is the one tapping the "Leads" row started, so the list opens with whatever
        // extras the profile menu attaches.
        LeadListReDesign list = Robolectric.buildActivity(LeadListReDesign.class, openFromProfile("Leads")).setup().get();
        // Settling before returning lets callers count rows straight away.
        TestBackend.settle();
        return list;
    }

    @Test
    public void myLeadsAreListedAndAVisitedChipNarrowsThem() {
        LeadListReDesign list = openLeads();
        RecyclerView rows = list.findViewById(R.id.leadRecyclerView);
        // The backend's data gives the signed-in user two leads, and the count label agrees with
        // the adapter.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("2 Leads", ((TextView) list.findViewById(R.id.tv_list_count)).getText().toString());

        // The chip with the R.string.never title is the 'visited' chip; tapping it leaves one of
        // the two leads.
        clickRow((RecyclerView) list.findViewById(R.id.recycler_view_filter), list.getString(R.string.never));

        assertEquals(1, rows.getAdapter().getItemCount());
        clickRow(rows, "Priya Shah");
        // Tapping a lead row starts LeadDetailsActivity, which LeadRecordsTest builds from this
        // same intent.
        assertEquals(LeadDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterOpensTheFilterDialog() {
        LeadListReDesign list = openLeads();
        shadowOf(list).clickMenuItem(R.id.filter);
        // Idling the main looper commits the dialog's fragment transaction, so getFragments()
        // holds it on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getSupportFragmentManager().getFragments().get(0) instanceof LeadFilterDialogNew);
        View filter = list.getSupportFragmentManager().getFragments().get(0).getView();
        // The left list holds headings and content_list holds the chosen heading's options; a
        // heading must be tapped before its options are shown.
        clickRow((RecyclerView) filter.findViewById(R.id.recycler_view), list.getString(R.string.progress));
        clickRow((RecyclerView) filter.findViewById(R.id.content_list), "Qualified");
        ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();

        RecyclerView rows = list.findViewById(R.id.leadRecyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // clickRow throws unless this exact name is still listed, so this also checks which lead
        // survived the filter.
        clickRow(rows, "Priya Shah");
    }

    @Test
    public void theFilterSearchFindsAnOptionTypedAsItIsShown() {
        LeadListReDesign list = openLeads();
        shadowOf(list).clickMenuItem(R.id.filter);
        shadowOf(Looper.getMainLooper()).idle();
        View filter = list.getSupportFragmentManager().getFragments().get(0).getView();
        clickRow((RecyclerView) filter.findViewById(R.id.recycler_view), "User");
        ((SearchView) filter.findViewById(R.id.search_filter)).setQuery(list.getString(R.string.my_self), false);
        TestBackend.settle();

        RecyclerView options = filter.findViewById(R.id.content_list);
        // Exactly one option matches the shown text.
        assertEquals(1, options.getAdapter().getItemCount());
        clickRow(options, list.getString(R.string.my_self));
    }

    @Test
    public void allInTheCustomerFilterUndoesTheClassificationsPickedBefore() {
        // The "Customers" row opens the same LeadListReDesign class, which here offers a
        // Classification heading.
        LeadListReDesign list = Robolectric.buildActivity(LeadListReDesign.class, openFromProfile("Customers")).setup().get();
        TestBackend.settle();
        shadowOf(list).clickMenuItem(R.id.filter);
        shadowOf(Looper.getMainLooper()).idle();
        View filter = list.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView classifications = showClassifications(filter);
        clickRow(classifications, "Warm");
        clickRow(classifications, "Cold");
        ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();
        // Both picks are kept in the order they were tapped.
        assertEquals("[Warm, Cold]", classificationsApplied());

        shadowOf(list).clickMenuItem(R.id.filter);
        shadowOf(Looper.getMainLooper()).idle();
        filter = list.getSupportFragmentManager().getFragments().get(0).getView();
        // The filter is reopened, so "All" is picked on top of the earlier Warm and Cold.
        clickRow(showClassifications(filter), "All");
        ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();
        // Picking "All" replaces the earlier classifications, so only one Classification entry is
        // left.
        assertEquals("[All]", classificationsApplied());
    }

    /** Taps the Classification heading and lays the headings out again, which shows its list. */
    private static RecyclerView showClassifications(View filter) {
        RecyclerView headings = filter.findViewById(R.id.recycler_view);
        clickRow(headings, "Classification");
        // A spec of 0 is MeasureSpec.UNSPECIFIED, and the fixed 480 by 1600 pixel bounds give the
        // layout pass a real size to place the rows in.
        headings.measure(0, 0);
        headings.layout(0, 0, 480, 1600);
        return filter.findViewById(R.id.content_list);
    }

    /**
     * Gathers the value of each COMMON_FILTER entry of type "Classification" in list order, so
     * List.toString gives text such as "[Warm, Cold]"; entries of other types are skipped.
     */
    private static String classificationsApplied() {
        List<String> applied = new ArrayList<>();
        for (FilterMenusModel.FilterMenuItemsModel item : Config.COMMON_FILTER) {
            if (item.getType().equals("Classification")) {
                applied.add(item.getValue());
            }
        }
        return applied.toString();
    }
}
