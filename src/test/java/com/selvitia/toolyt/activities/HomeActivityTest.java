/*
 * Robolectric tests sign in, open HomeActivity against the in-process backend and check the bottom
 * tabs, the overview tabs inside DashBoardFragment, the quick-add grid, and the today view's tiles
 * and filters. setUp starts the backend and readies the device, and each test builds the screen
 * through home(), which settles before returning. Tests that need more data copy a seeded row and
 * add it before calling home(), so the first load already sees it. Fragments are read from the
 * support and child fragment managers.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.fragments.DashBoardFragment;
import com.selvitia.toolyt.fragments.InsightFragment;
import com.selvitia.toolyt.fragments.InsightTodayFragment;
import com.selvitia.toolyt.fragments.OverviewFilterDialog;
import com.selvitia.toolyt.fragments.ProfileFragment;
import com.selvitia.toolyt.fragments.VisitsFragment;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.utilities.ModuleNames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen after sign-in: its tabs, the quick-add grid and today's overview. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Set in setUp for each test; tests add copied rows to its tables before the home screen
     * loads.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Runs after the backend has started and before any screen is built.
        SignIn.readyDevice();
    }

    private HomeActivity home() {
        // Signs in with the test user and settles, so the overview's first load has finished when
        // callers assert.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        TestBackend.settle();
        return home;
    }

    private Fragment shown(HomeActivity home) {
        // Returns whatever fragment the bottom tabs currently hold in home_container.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Test
    public void homeOpensOnTodayAndSwitchesTabs() {
        HomeActivity home = home();
        DashBoardFragment overview = (DashBoardFragment) shown(home);
        TabLayout tabs = overview.getView().findViewById(R.id.tabs);
        assertEquals(home.getString(R.string.today), tabs.getTabAt(0).getText());
        // The first overview tab reads Today and its holder starts with InsightTodayFragment;
        // selecting tab 1 swaps in InsightFragment.
        assertTrue(overview.getChildFragmentManager().findFragmentById(R.id.dashboard_fragment_holder) instanceof InsightTodayFragment);

        tabs.getTabAt(1).select();
        TestBackend.settle();
        assertTrue(overview.getChildFragmentManager().findFragmentById(R.id.dashboard_fragment_holder) instanceof InsightFragment);

        // Bottom item 3 shows VisitsFragment and item 4 ProfileFragment, each settled before the
        // check.
        home.setCurrentBottomItem(3);
        TestBackend.settle();
        assertTrue(shown(home) instanceof VisitsFragment);
        home.setCurrentBottomItem(4);
        TestBackend.settle();
        assertTrue(shown(home) instanceof ProfileFragment);
    }

    @Test
    public void theQuickAddGridOpensTheAddScreens() {
        HomeActivity home = home();
        // Bottom item 2 opens the quick-add grid as a dialog rather than swapping a fragment.
        home.setCurrentBottomItem(2);
        Dialog grid = ShadowDialog.getLatestDialog();
        assertTrue(grid.isShowing());
        GridView cells = grid.findViewById(R.id.module_grid);
        List<MenuModel> entries = ModuleNames.getAddModuleNames(home);
        List<String> opened = new ArrayList<>();
        View cell = null;
        for (int i = 0; i < cells.getAdapter().getCount(); i++) {
            // Each cell is handed back for the next position, as GridView reuses a scrolled-off cell.
            cell = cells.getAdapter().getView(i, cell, cells);
            assertEquals(entries.get(i).getTitle(), ((TextView) cell.findViewById(R.id.moduleName)).getText().toString());
            cell.performClick();
            // Cells that start no activity leave next null and are skipped, so only the four named
            // screens are required.
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) {
                // replaceAll strips everything up to the last dot, e.g.
                // ".activities.AddLeadActivity" becomes "AddLeadActivity".
                opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            }
        }
        assertTrue(opened.toString(), opened.contains("AddLeadActivity"));
        assertTrue(opened.toString(), opened.contains("TaskActivity"));
        assertTrue(opened.toString(), opened.contains("ExpenseAddActivity"));
        assertTrue(opened.toString(), opened.contains("AddLeaveRequest"));
    }

    @Test
    public void todayShowsPendingUpcomingAndMissedVisits() {
        JsonObject visit = backend.table("schedules").get(0).getAsJsonObject().deepCopy();
        visit.addProperty("id", 952);
        // The copied schedule gets id 952 and today's date in yyyy-MM-dd; Locale.US keeps the
        // digits ASCII whatever the default locale.
        visit.addProperty("schedule_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        backend.table("schedules").add(visit);

        HomeActivity home = home();
        Fragment overview = shown(home);
        RecyclerView pending = overview.getView().findViewById(R.id.pendingRecyclerView);
        RecyclerView upcoming = overview.getView().findViewById(R.id.rv_upcoming_visits);
        GridView missed = overview.getView().findViewById(R.id.grid_missed);
        // The expected counts are five pending tiles, one upcoming visit and one missed entry.
        assertEquals(5, pending.getAdapter().getItemCount());
        assertEquals(1, upcoming.getAdapter().getItemCount());
        assertEquals(1, missed.getAdapter().getCount());
        assertEquals("Kiran", ((TextView) missed.getAdapter().getView(0, null, missed).findViewById(R.id.companyName)).getText().toString());
        List<String> opened = new ArrayList<>();
        // Tile 0 is skipped; tiles 1 to 4 must each start an activity, read in order.
        for (int i = 1; i < 5; i++) {
            opened.add(HomeMenus.tapRow(home, pending, i).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        assertEquals("[TaskActivity, OpportunityList, LeadListReDesign, JobActivity]", opened.toString());
    }

    @Test
    public void theOverviewFilteredToATeamMemberShowsTheirCounts() {
        // A copy of the first lead under id 99, assigned to user 105, gives that member exactly
        // one lead.
        JsonObject lead = backend.table("leads").get(0).getAsJsonObject().deepCopy();
        lead.addProperty("id", 99);
        lead.addProperty("user_id", 105);
        backend.table("leads").add(lead);
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.filter);
        TestBackend.settle();
        Fragment today = ((DashBoardFragment) shown(home)).getChildFragmentManager().findFragmentById(R.id.dashboard_fragment_holder);
        // The filter dialog is expected to be the first child fragment of the today fragment.
        OverviewFilterDialog filter = (OverviewFilterDialog) today.getChildFragmentManager().getFragments().get(0);
        HomeMenus.tapRow(home, filter.getView().findViewById(R.id.recycler_view), 4);
        TestBackend.settle();
        HomeMenus.tapRow(home, filter.getView().findViewById(R.id.content_list), 2);
        ((Toolbar) filter.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();

        RecyclerView pending = today.getView().findViewById(R.id.pendingRecyclerView);
        List<String> counts = new ArrayList<>();
        for (int i = 0; i < pending.getAdapter().getItemCount(); i++) {
            // Each tile is bound to a fresh holder by hand, since the RecyclerView has no layout;
            // only the fourth tile shows 1, matching the single lead copied for that member.
            RecyclerView.ViewHolder tile = pending.getAdapter().onCreateViewHolder(pending, 0);
            pending.getAdapter().onBindViewHolder(tile, i);
            counts.add(((TextView) tile.itemView.findViewById(R.id.txtNumber)).getText().toString());
        }
        assertEquals("[0, 0, 0, 1, 0]", counts.toString());
    }

    @Test
    public void homeOpensWithoutAnErrorAndFillsTheOverviewFilters() {
        home();
        // No alert dialog means the load raised no error; the static filter lists in
        // InsightTodayFragment are filled during that same load.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("India", InsightTodayFragment.userGlobalRegions.get(0).getRegionName());
        assertEquals("Asha's team", InsightTodayFragment.userTeams.get(0).getTeamName());
        assertEquals("South", InsightTodayFragment.userZones.get(0).getZoneName());
        assertEquals(2, InsightTodayFragment.userRegions.size());
        assertEquals(2, InsightTodayFragment.viewUsers.size());
    }
}
