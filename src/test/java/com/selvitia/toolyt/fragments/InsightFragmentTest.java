/*
 * Checks the Insights overview tab and holds overviewTab, the helper the Dot and Leaders tests use
 * as well. overviewTab signs in, builds HomeActivity and selects a tab of the DashBoardFragment in
 * home_container. It returns the child fragment shown in dashboard_fragment_holder, settling the
 * backend after the activity starts and again after the tab change. The test reads the summary
 * grid's first tile and checks the revenue chart is visible with one page, then switches to the
 * week period and reads the tile again.
 */
package com.selvitia.toolyt.fragments;

import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Overview tab 'Insights': the summary grid per period and the revenue chart pager (app/insight, app/revenueGraph). */
@RunWith(RobolectricTestRunner.class)
public class InsightFragmentTest {

    /** Signs in and opens the overview tab at this position; returns the fragment it shows. */
    static Fragment overviewTab(int position) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        TestBackend.settle();
        // The cast assumes the overview is the fragment HomeActivity shows in home_container right
        // after sign-in.
        DashBoardFragment overview = (DashBoardFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        ((TabLayout) overview.getView().findViewById(R.id.tabs)).getTabAt(position).select();
        TestBackend.settle();
        return overview.getChildFragmentManager().findFragmentById(R.id.dashboard_fragment_holder);
    }

    private static String tile(GridView grid, int index) {
        // Inflating the tile fresh from the adapter means the value reflects the adapter's current
        // data, not a view laid out earlier.
        return ((TextView) grid.getAdapter().getView(index, null, grid).findViewById(R.id.txtValue)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        SignIn.readyDevice();
    }

    @Test
    public void theSummaryFollowsThePeriodAndTheRevenueChartShows() {
        Fragment insights = overviewTab(1);
        assertTrue(insights instanceof InsightFragment);
        GridView grid = insights.getView().findViewById(R.id.insight_grid_view);
        // The summary grid has four tiles.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("3", tile(grid, 0));
        assertEquals(android.view.View.VISIBLE, insights.getView().findViewById(R.id.opportunity_graph).getVisibility());
        assertEquals(1, ((ViewPager) insights.getView().findViewById(R.id.viewPager)).getAdapter().getCount());

        insights.getView().findViewById(R.id.rb_week).performClick();
        TestBackend.settle();
        // After the week reload, the first tile of the same grid reads 7 instead of 3.
        assertEquals("7", tile(grid, 0));
    }
}
