/*
 * Checks the job screens reached from home: the list behind profile-menu entry 6, the add form
 * behind quick-add cell 9, a job's details screen and the update screen that the details screen
 * starts. setUp starts the backend and feeds the location manager a fixed GPS fix. openList and
 * openFirstJob go from the list to a tapped row to its details, settling the backend after each
 * screen is set up. Tests then act on views and read the jobs and job_history tables to see what
 * was sent.
 */
package com.selvitia.toolyt.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.popups.CustomersPopup;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: my jobs by status from the profile menu, a job created from quick add, a job completed from its details
 * (then shown as completed, with no slide to update). */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Seeded before screens open and read after saves; each test gets the one TestBackend.start()
     * returns in setUp.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // A simulated GPS fix at fixed coordinates, stamped with the current time.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    private static JobActivity openList() {
        // HomeMenus.profileMenu signs in, opens the profile tab and taps entry 6; the intent it
        // returns is built into the jobs list here.
        JobActivity jobs = Robolectric.buildActivity(JobActivity.class, HomeMenus.profileMenu(6)).setup().get();
        // Settling lets the first tab's jobs load before a test reads the list.
        TestBackend.settle();
        return jobs;
    }

    private static String customer(JobActivity jobs) {
        RecyclerView rows = jobs.findViewById(R.id.reports_list);
        // Creates and binds row 0's holder by hand, with view type 0, then reads the customer name
        // it shows; no scrolling or layout is needed.
        RecyclerView.ViewHolder row = rows.getAdapter().onCreateViewHolder(rows, 0);
        rows.getAdapter().onBindViewHolder(row, 0);
        return ((TextView) row.itemView.findViewById(R.id.customer_name)).getText().toString();
    }

    @Test
    public void myJobsAreListedUnderTheirStatus() {
        JobActivity jobs = openList();
        TabLayout tabs = jobs.findViewById(R.id.tabs);
        View toolbar = jobs.findViewById(R.id.toolbar_top);
        // getLocationOnScreen fills x at index 0 and y at index 1, so only index 1 is compared.
        int[] tabsAt = new int[2];
        int[] toolbarAt = new int[2];
        tabs.getLocationOnScreen(tabsAt);
        toolbar.getLocationOnScreen(toolbarAt);
        assertTrue(tabs.isShown() && tabs.getHeight() > 0);
        // The tabs must start at or below the toolbar's bottom edge rather than overlap it.
        assertTrue(tabsAt[1] >= toolbarAt[1] + toolbar.getHeight());
        assertEquals(4, tabs.getTabCount());
        assertEquals("Scheduled", tabs.getTabAt(0).getText().toString());
        // Only one job is counted on the first tab, "Scheduled".
        assertEquals("1 Jobs", ((TextView) jobs.findViewById(R.id.tv_list_count)).getText().toString());
        assertEquals("Nikhil Rao(Rao Traders)", customer(jobs));

        // Selecting the third tab loads that status's jobs; after settling, row 0 shows a
        // different customer.
        tabs.getTabAt(2).select();
        TestBackend.settle();
        assertEquals("Leela Pillai(Pillai Stores)", customer(jobs));
    }

    @Test
    public void aJobIsCreatedForTheChosenCustomerTypeAndStatus() {
        JobsAdd add = Robolectric.buildActivity(JobsAdd.class, HomeMenus.quickAdd(9)).setup().get();
        TestBackend.settle();
        // Picking a customer is a round trip: the add screen starts CustomersPopup for a result,
        // and the popup is built from that same intent.
        add.chooseCustomer.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        CustomersPopup popup = Robolectric.buildActivity(CustomersPopup.class, pick.intent).setup().get();
        TestBackend.settle();
        ((ListView) popup.findViewById(R.id.country_list)).performItemClick(null, 0, 0);
        // Clicking the popup's first row sets its result; receiveResult hands the code and intent
        // back to the add screen as the framework would.
        Intent chosen = shadowOf(popup).getResultIntent();
        shadowOf(add).receiveResult(pick.intent, shadowOf(popup).getResultCode(), chosen);

        CustomSpinner type = (CustomSpinner) add.chooseJobType;
        type.setSelection(1);
        // Runs main-looper tasks posted up to a second ahead, so the status spinner has been shown
        // and filled after the type was chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(add.chooseJobStatus.isShown());
        // Type index 1 offers two statuses; the asserts below expect type index 1 to be stored as
        // job_type_id 2 and status index 1 as 22.
        assertEquals(2, add.chooseJobStatus.getAdapter().getCount());
        add.chooseJobStatus.setSelection(1);
        // Child 3 of custom_fields, the fourth field, holds the text the save sends as
        // job_details.
        LinearLayout fields = add.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(3).findViewById(R.id.selectedText)).setText("Replace the scanner");
        // The save goes through the options menu item action_add, not a button.
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertTrue(add.isFinishing());
        // The new job is expected at index 3, after the rows already at 0 to 2.
        JsonObject job = backend.table("jobs").get(3).getAsJsonObject();
        // The stored customer must be the id the popup returned, whatever that id is.
        assertEquals(chosen.getLongExtra(CustomersPopup.CUSTOMER_ID, 0), job.get("customer_id").getAsLong());
        assertEquals(2, job.get("job_type_id").getAsInt());
        assertEquals(22, job.get("job_status_id").getAsInt());
        assertEquals("Replace the scanner", job.get("job_details").getAsString());
    }

    @Test
    public void aJobIsCompletedWithARatingFromItsDetails() {
        JobActivity jobs = openList();
        // Tapping row 0 yields the intent for the first job's details screen.
        Intent open = HomeMenus.tapRow(jobs, jobs.findViewById(R.id.reports_list), 0);
        ActivityController<JobNewDetailsActivity> screen = Robolectric.buildActivity(JobNewDetailsActivity.class, open).setup();
        JobNewDetailsActivity details = screen.get();
        TestBackend.settle();
        assertEquals("ID: JB-601", ((TextView) details.findViewById(R.id.job_id)).getText().toString());
        assertEquals("Installation", ((TextView) details.findViewById(R.id.type)).getText().toString());

        // An ACTION_UP at x 10000, with no DOWN before it, ends the slide on image_swipe; the
        // screen it starts is built next from the intent it leaves.
        details.findViewById(R.id.image_swipe).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 0, 0));
        JobDetailUpdateActivity update = Robolectric.buildActivity(JobDetailUpdateActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ((RatingBar) update.findViewById(R.id.rating)).setRating(4);
        // A rating of 4 is set before complete is clicked, so the request carries it.
        update.findViewById(R.id.complete).performClick();
        TestBackend.settle();

        assertTrue(update.isFinishing());
        JsonObject job = backend.table("jobs").get(0).getAsJsonObject();
        assertEquals(1, job.get("status").getAsInt());
        // The float rating 4 is stored as the string "4.0".
        assertEquals("4.0", job.get("satisfaction").getAsString());
        // The completion adds job_history row 1 after the existing row 0.
        assertEquals("Completed", backend.table("job_history").get(1).getAsJsonObject().get("job_status_name").getAsString());
        // Pausing and resuming the same details screen makes it reload. Once settled, it must show
        // the completed alert and hide the swipe container.
        screen.pause().resume();
        TestBackend.settle();
        assertTrue(details.findViewById(R.id.completed_alert).isShown());
        assertTrue(!details.findViewById(R.id.swipe_container).isShown());
    }

    /** The first job of the list, opened by tapping its row. */
    private static JobNewDetailsActivity openFirstJob() {
        // Shares openList and the row tap with the tests above.
        JobActivity jobs = openList();
        JobNewDetailsActivity details = Robolectric.buildActivity(JobNewDetailsActivity.class,
                HomeMenus.tapRow(jobs, jobs.findViewById(R.id.reports_list), 0)).setup().get();
        TestBackend.settle();
        return details;
    }

    @Test
    public void anUpdateIsSentOnceAndAnUnchangedFormNotAtAll() {
        // Sets ratings to 0 on the first job_customisation row before any screen loads it.
        backend.table("job_customisation").get(0).getAsJsonObject().addProperty("ratings", 0);
        JobNewDetailsActivity details = openFirstJob();
        // The slide with x -10000 also starts JobDetailUpdateActivity.
        details.findViewById(R.id.image_swipe).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -10000, 0, 0));
        JobDetailUpdateActivity update = Robolectric.buildActivity(JobDetailUpdateActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // Update with nothing changed must send nothing, so job_history keeps its single row.
        update.findViewById(R.id.update).performClick();
        TestBackend.settle();
        assertEquals(1, backend.table("job_history").size());

        ((CustomSpinner) update.findViewById(R.id.status)).setSelection(1);
        ((EditText) ((LinearLayout) update.findViewById(R.id.notes_layout)).getChildAt(1)).setText("Racks delivered");
        // With a new status and a note, one click adds exactly one history row, named
        // "Installing".
        update.findViewById(R.id.update).performClick();
        TestBackend.settle();
        assertEquals(2, backend.table("job_history").size());
        assertEquals("Installing", backend.table("job_history").get(1).getAsJsonObject().get("job_status_name").getAsString());
    }

    @Test
    public void aHistoryRowExpandsToWhatWasEntered() {
        JobNewDetailsActivity details = openFirstJob();
        ((TabLayout) details.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling the main looper runs the tab switch's queued work before the history list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = details.findViewById(R.id.comments_history);
        // The row is created and bound by hand at position 0. The click then expands it in place.
        RecyclerView.ViewHolder row = history.getAdapter().onCreateViewHolder(history, 0);
        history.getAdapter().onBindViewHolder(row, 0);
        row.itemView.performClick();
        TestBackend.settle();
        LinearLayout fields = row.itemView.findViewById(R.id.custom_fields);
        // After the backend settles, the expanded custom_fields are visible and must hold the
        // entered text, found anywhere under them by LeadListTest.hasText.
        assertEquals(View.VISIBLE, fields.getVisibility());
        assertTrue(LeadListTest.hasText(fields, "Racks arrive on the 14th"));
    }
}
