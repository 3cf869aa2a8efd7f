/*
 * Exercises the daily report from the home screen of a signed-in user. One helper walks the
 * quick-add grid to open the submission form; another walks the profile menu to open the summary
 * and flattens its text. Tests submit a report and read it back, submit an empty form, write a
 * past day's report straight into the server table and pick it with the date picker, and leave the
 * summary before a slowed server answers. backend, home and summary are shared by the helpers and
 * tests; summary is set only once viewReport has run.
 */
package com.selvitia.toolyt.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily performance report: submitted from the quick-add grid (DprAdd), viewed from the profile menu (DprSummary). */
@RunWith(RobolectricTestRunner.class)
public class DprTest {

    /**
     * Kept so tests can read and seed the server's tables, such as dprs, directly.
     */
    private Backend backend;
    private HomeActivity home;
    private DprSummary summary;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
        // Every test starts from a signed-in home screen whose first loads have settled.
        home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        TestBackend.settle();
    }

    /** Profile tab → the module menu row that opens DprSummary; the report it shows, line by line. */
    private List<String> viewReport() {
        // Bottom item 4 is the profile tab holding the module menu.
        home.setCurrentBottomItem(4);
        TestBackend.settle();
        RecyclerView menu = home.findViewById(R.id.morePageRecycler);
        Intent next = null;
        // Rows are bound one at a time into a fresh view-type-0 holder and clicked. The loop stops
        // at the first click that starts DprSummary; intents for other screens are discarded.
        for (int i = 0; i < menu.getAdapter().getItemCount() && next == null; i++) {
            RecyclerView.ViewHolder row = menu.getAdapter().createViewHolder(menu, 0);
            menu.getAdapter().bindViewHolder(row, i);
            row.itemView.performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(DprSummary.class.getName())) {
                next = started;
            }
        }
        // summary is kept in a field so pickingAnotherDayShowsThatDaysReport can keep using the
        // same screen after this returns.
        summary = Robolectric.buildActivity(DprSummary.class, next).setup().get();
        TestBackend.settle();
        List<String> lines = new ArrayList<>();
        texts(summary.findViewById(R.id.custom_fields), lines);
        return lines;
    }

    /**
     * Collects the text of every TextView, EditTexts included, depth first in child order, so each
     * report line becomes one list entry.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Quick-add grid → the cell that opens DprAdd, with the server's form loaded. */
    private DprAdd openForm() {
        home.setCurrentBottomItem(2);
        // Selecting bottom item 2 raises the quick-add grid, read here as the latest dialog.
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView cells = grid.findViewById(R.id.module_grid);
        Intent add = null;
        for (int i = 0; i < cells.getAdapter().getCount() && add == null; i++) {
            // Each cell view is built fresh from the adapter and clicked; the first intent that
            // starts DprAdd ends the search.
            cells.getAdapter().getView(i, null, cells).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(DprAdd.class.getName())) {
                add = started;
            }
        }
        DprAdd form = Robolectric.buildActivity(DprAdd.class, add).setup().get();
        TestBackend.settle();
        return form;
    }

    @Test
    public void aSubmittedReportShowsInTheDaysReport() {
        DprAdd form = openForm();
        ViewGroup fields = form.findViewById(R.id.custom_fields);
        // The server's form is expected to yield two fields, the first being the text stored under
        // values.work_done.
        assertEquals(2, fields.getChildCount());
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("Met 3 customers");
        shadowOf(form).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        assertEquals("Report submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("Met 3 customers", backend.table("dprs").get(0).getAsJsonObject()
                .getAsJsonObject("values").get("work_done").getAsString());

        List<String> report = viewReport();
        // Passing the list as the message prints every report line if the expected one is missing.
        assertTrue(report.toString(), report.contains("Visits : 3"));
        assertTrue(report.toString(), report.contains("Work done today : Met 3 customers"));
    }

    @Test
    public void aMandatoryFieldLeftEmptyIsNotSent() {
        DprAdd form = openForm();
        shadowOf(form).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        // With the mandatory first field left empty, nothing reaches the dprs table and the form
        // stays open.
        assertEquals(0, backend.table("dprs").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void pickingAnotherDayShowsThatDaysReport() {
        LocalDate day = LocalDate.now().minusDays(1);
        // A report for yesterday is written straight into the server table, bypassing the form.
        backend.table("dprs").add(JsonParser.parseString("{\"id\": 1, \"user_id\": 101, \"date\": \"" + day
                + "\", \"values\": {\"work_done\": \"Filed orders\"}}"));
        // The summary first shows today, so yesterday's line must be absent until the date is
        // changed.
        assertFalse(viewReport().contains("Work done today : Filed orders"));
        summary.findViewById(R.id.select_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero based, so a java.time month value of 3 is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        List<String> report = new ArrayList<>();
        texts(summary.findViewById(R.id.custom_fields), report);
        assertTrue(report.toString(), report.contains("Work done today : Filed orders"));
    }

    @Test
    public void leavingTheReportBeforeItLoadsDoesNotCrash() {
        // The details route is replaced by one that answers only after 300 ms with an empty
        // report, so the screen can be destroyed while its request is still outstanding.
        backend.route("app/dpr-details", request -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than swallowing it.
                Thread.currentThread().interrupt();
            }
            return JsonParser.parseString("{\"status\": 1, \"dprDetails\": [], \"viewUsers\": []}");
        });
        // The whole lifecycle runs through to destroy before settle lets the delayed reply
        // through; the test passes if handling that reply after destruction throws nothing.
        Robolectric.buildActivity(DprSummary.class, new Intent(home, DprSummary.class)).setup().pause().stop().destroy();
        TestBackend.settle();
    }
}
