/*
 * Walks the visit features end to end under Robolectric against a seeded TestBackend: the day's
 * plan, location-gated check-in and check-out, visit updates, beats, new and missed visits, forms,
 * scheduling, rescheduling and the visits filter. The helpers chain: visitToday re-dates a seeded
 * schedule to today, todaysPlan opens the home visits tab on today's cell, checkInDialog fakes a
 * GPS fix and taps the first planned visit, and checkedIn checks in to that visit and returns the
 * dialog that follows. visitToday edits the backend record directly, so it has to run before the
 * screen that lists visits is built. Outcomes are read back from the backend's tables and from
 * RealmController's per-visit flags.
 */
package com.selvitia.toolyt.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.fragments.VisitFilterDialog;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.popups.AssignToPopup;
import com.selvitia.toolyt.popups.VisitScheduleNotePopup;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.spinner.CustomSpinner;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.ModuleNames;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visits and beats: the day's plan, check-in, scheduling, new and updated visits, missed visits, beats, forms. */
@RunWith(RobolectricTestRunner.class)
public class VisitsTest {

    /**
     * Reassigned before every test by setUp; tests edit its tables to shape a case and read them
     * to check what the screens saved.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    /** Dates seeded visit 952 (Leela Pillai, scheduled near 12.9716,77.6412) today. */
    private JsonObject visitToday() {
        // Row 1 of schedules is the seeded visit; LocalDate.toString gives yyyy-MM-dd, so the
        // visit lands in today's plan on whatever day the tests run. The live record is returned,
        // so callers can change more fields on it.
        JsonObject visit = backend.table("schedules").get(1).getAsJsonObject();
        visit.addProperty("schedule_date", LocalDate.now().toString());
        return visit;
    }

    /** Home's visits tab with today tapped on its week strip. */
    private HomeActivity todaysPlan() {
        SignIn.readyDevice();
        HomeActivity visits = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        visits.setCurrentBottomItem(3);
        TestBackend.settle();
        // The week strip is the second child of the first child of visits_container.
        ViewGroup week = (ViewGroup) ((ViewGroup) ((ViewGroup) visits.findViewById(R.id.visits_container)).getChildAt(0)).getChildAt(1);
        // Joda's getDayOfWeek runs from Monday = 1 to Sunday = 7, and modulo 7 turns Sunday into
        // 0, so Sunday taps cell 1, Monday cell 2 and Saturday cell 7; on a Wednesday (3) cell 4
        // is tapped, and cell 0 never is.
        week.getChildAt(1 + LocalDate.now().getDayOfWeek() % 7).performClick();
        TestBackend.settle();
        return visits;
    }

    @Test
    public void theDaysPlanListsTheVisits() {
        visitToday();
        HomeActivity visits = todaysPlan();
        RecyclerView list = visits.findViewById(R.id.visitsRecyclerView);
        // The single row is the visit re-dated by visitToday.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Pillai Stores", ((TextView) list.getChildAt(0).findViewById(R.id.tv_company_name)).getText().toString());
    }

    @Test
    public void theVisitsScreenShowsOneListAfterItIsRecreated() {
        SignIn.readyDevice();
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        ActivityController<VisitsActivity> screen = Robolectric.buildActivity(VisitsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitsActivity.class)).setup();
        TestBackend.settle();
        screen.recreate();
        TestBackend.settle();
        // After a recreate and a settle the holder must have exactly one child, so rebuilding the
        // activity must not add the visit list a second time.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.visits_holder)).getChildCount());
    }

    /** Taps the first visit of today's plan with the device at lat,lng; returns the check-in dialog. */
    /** Checks in to today's visit at its place and gives the check-out dialog that follows. */
    private Dialog checkedIn() {
        visitToday();
        // 12.9717, 77.6413 lies 0.0001° north and east of the visit's 12.9716, 77.6412; at about
        // 111 km per degree of latitude that is roughly 11 m north, near enough for check-in to be
        // offered.
        Dialog checkIn = checkInDialog(12.9717, 77.6413);
        checkIn.findViewById(R.id.btn_visit_checkin).performClick();
        TestBackend.settle();
        // Checking in replaces the dialog, so the latest dialog is now the check-out one.
        return ShadowDialog.getLatestDialog();
    }

    private Dialog checkInDialog(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The fix carries the current time, and it is simulated before todaysPlan builds the home
        // screen, so the location is known by the time the visit is tapped.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        RecyclerView list = todaysPlan().findViewById(R.id.visitsRecyclerView);
        list.getChildAt(0).findViewById(R.id.fullLayout).performClick();
        TestBackend.settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void checkInIsOfferedOnlyNearTheVisitsPlaceAndAVisitCanBeCancelled() {
        visitToday();
        // 12.9352, 77.6245 is about 0.036° of latitude, roughly 4 km, south of the visit; there
        // check-in is hidden and the no-location notice shown.
        Dialog far = checkInDialog(12.9352, 77.6245);
        assertEquals(View.GONE, far.findViewById(R.id.btn_visit_checkin).getVisibility());
        assertEquals(View.VISIBLE, far.findViewById(R.id.tv_no_visit_location).getVisibility());
        far.findViewById(R.id.btn_visit_cancel).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.comments)).setText("Shop closed");
        reason.findViewById(R.id.submit).performClick();
        TestBackend.settle();
        assertEquals("Shop closed", backend.table("schedules").get(1).getAsJsonObject().get("cancel_reason").getAsString());
        // Re-dates the visit and sets visit_status back to 0 so the same visit can be tapped again
        // for the second half of the test.
        visitToday().addProperty("visit_status", 0);

        Dialog near = checkInDialog(12.9717, 77.6413);
        assertEquals(View.VISIBLE, near.findViewById(R.id.btn_visit_checkin).getVisibility());
        near.findViewById(R.id.btn_visit_checkin).performClick();
        TestBackend.settle();
        // RealmController records the check-in for visit 952 as 1.
        assertEquals(1, RealmController.getVisitCheckInEnabled(952));
    }

    @Test
    public void aCheckedOutVisitIsUpdatedAsCompleted() {
        Dialog checkOut = checkedIn();
        checkOut.findViewById(R.id.btn_visit_checkout).performClick();
        // The check-out flag is 1 right after the click, before any settle.
        assertEquals(1, RealmController.getVisitCheckOutEnabled(952));
        checkOut.findViewById(R.id.btn_visit_start_visit).performClick();
        // Starting the visit is launched from the application context, so the intent is read from
        // the application's shadow rather than the activity's.
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VisitUpdateActivity screen = Robolectric.buildActivity(VisitUpdateActivity.class, update).setup().get();
        TestBackend.settle();
        LinearLayout fields = screen.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("Shelves restocked");
        shadowOf(screen).clickMenuItem(R.id.submit);
        TestBackend.settle();
        assertTrue(screen.isFinishing());
        JsonObject visit = backend.table("schedules").get(1).getAsJsonObject();
        assertEquals(1, visit.get("visit_status").getAsInt());
        assertEquals("Shelves restocked", visit.get("remarks").getAsString());
        // Submitting marks the visit 1 with the typed remarks, finishes the screen and clears the
        // check-out flag back to 0.
        assertEquals(0, RealmController.getVisitCheckOutEnabled(952));
    }

    @Test
    public void withoutFormsTheVisitsSecondTabOpensAnOrder() {
        // Sets form_view to 0 in the first role's privilege of the first company, before checkedIn
        // signs in.
        backend.table("companies").get(0).getAsJsonObject().getAsJsonArray("roles").get(0).getAsJsonObject()
                .getAsJsonObject("privilege").addProperty("form_view", 0);
        Dialog checkOut = checkedIn();
        checkOut.findViewById(R.id.btn_visit_checkout).performClick();
        checkOut.findViewById(R.id.btn_visit_start_visit).performClick();
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VisitUpdateActivity screen = Robolectric.buildActivity(VisitUpdateActivity.class, update).setup().get();
        TestBackend.settle();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // With forms turned off the update screen has two tabs, and selecting the second one
        // starts OrderAddActivity.
        assertEquals(OrderAddActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBeatSchedulesItsCustomersForToday() {
        // quickAdd(16) gives the launch intent; tapping row 0 of the list picks the first customer
        // of the beat.
        AddBeatActivity beats = Robolectric.buildActivity(AddBeatActivity.class, HomeMenus.quickAdd(16)).setup().get();
        TestBackend.settle();
        HomeMenus.tapRow(beats, beats.findViewById(R.id.leadRecyclerView), 0);
        TestBackend.settle();
        assertTrue(beats.isFinishing());
        JsonObject last = backend.table("schedules").get(3).getAsJsonObject();
        // The beat's visit is appended as the fourth schedule, index 3, dated today for the
        // customer named Rao Traders.
        assertEquals(LocalDate.now().toString(), last.get("schedule_date").getAsString());
        assertEquals("Rao Traders", last.get("company_name").getAsString());
    }

    @Test
    public void aNewVisitIsLoggedForTheChosenCustomer() {
        VisitsAdd add = Robolectric.buildActivity(VisitsAdd.class, HomeMenus.quickAdd(6)).setup().get();
        TestBackend.settle();
        ((CustomSpinner) add.findViewById(R.id.customer_spinner)).setSelection(0);
        LinearLayout fields = add.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("Took a stock count");
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        assertTrue(add.isFinishing());
        JsonObject saved = backend.table("schedules").get(2).getAsJsonObject();
        // Choosing spinner position 0 must store customer_id 4; the record is appended as the
        // third schedule, index 2.
        assertEquals(4, saved.get("customer_id").getAsInt());
        assertEquals("Took a stock count", saved.get("remarks").getAsString());
    }

    @Test
    public void aMissedVisitIsListedAndRemoved() {
        SignIn.readyDevice();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        TestBackend.settle();
        home.findViewById(R.id.missed_activity_count).performClick();
        MissedVisitsListActivity missed = Robolectric.buildActivity(MissedVisitsListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView list = missed.findViewById(R.id.recyclerview_missedvisit);
        assertEquals(1, list.getAdapter().getItemCount());
        // Dismissing asks for confirmation; the positive button removes the row and sets the first
        // schedule's visit_status to 3.
        list.getChildAt(0).findViewById(R.id.dismiss).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(3, backend.table("schedules").get(0).getAsJsonObject().get("visit_status").getAsInt());
    }

    @Test
    public void aFormIsFilledForTheCustomer() {
        SignIn.readyDevice();
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        VisitFormsList forms = Robolectric.buildActivity(VisitFormsList.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitFormsList.class).putExtra("customer_id", 4L)).setup().get();
        TestBackend.settle();
        ListView list = forms.findViewById(R.id.forms_list);
        list.performItemClick(null, 0, 0);
        VisitFormAdd add = Robolectric.buildActivity(VisitFormAdd.class, shadowOf(forms).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        // The first submit, made with the custom field still empty, must store no row at all.
        assertEquals(0, backend.table("customer_form_values").size());
        LinearLayout fields = add.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("35");
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        assertTrue(add.isFinishing());
        JsonObject saved = backend.table("customer_form_values").get(0).getAsJsonObject();
        assertEquals(4, saved.get("element_id").getAsInt());
        assertEquals("35", saved.get("shelf_share").getAsString());
    }

    @Test
    public void aVisitIsScheduledForTheChosenUserAndCustomer() {
        SignIn.readyDevice();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        home.setCurrentBottomItem(2);
        // Bottom item 2 raises a dialog with the module grid; the grid's positions follow the
        // order of getAddModuleNames, so the cell at the same index as the module with id 7 is
        // clicked.
        GridView cells = ShadowDialog.getLatestDialog().findViewById(R.id.module_grid);
        List<MenuModel> modules = ModuleNames.getAddModuleNames(home);
        for (int i = 0; i < modules.size(); i++) {
            if (modules.get(i).getId() == 7) {
                cells.getAdapter().getView(i, null, cells).performClick();
            }
        }
        TestBackend.settle();
        AssignToPopup assign = Robolectric.buildActivity(AssignToPopup.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        ((ListView) assign.findViewById(R.id.country_list)).performItemClick(null, 0, 0);
        // The first row of the assign list must be the user with id 101, which the saved schedule
        // is checked against.
        VisitCustomersActivity customers = Robolectric.buildActivity(VisitCustomersActivity.class, shadowOf(assign).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        ((ListView) customers.findViewById(R.id.country_list)).performItemClick(null, 0, 0);
        VisitScheduleNotePopup note = Robolectric.buildActivity(VisitScheduleNotePopup.class, shadowOf(customers).getNextStartedActivity()).setup().get();
        note.findViewById(R.id.tv_schedule_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // A time of 16 h 30 min set on the picker is stored as "16:30".
        time.updateTime(16, 30);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        ((EditText) note.findViewById(R.id.et_schedule_note)).setText("Demo of the new range");
        note.findViewById(R.id.btn_schedule).performClick();
        TestBackend.settle();
        assertTrue(note.isFinishing());
        JsonObject visit = backend.table("schedules").get(2).getAsJsonObject();
        assertEquals(101, visit.get("user_id").getAsInt());
        assertEquals("16:30", visit.get("schedule_time").getAsString());
        assertEquals("Demo of the new range", visit.get("schedule_content").getAsString());
    }

    @Test
    public void aVisitOfTheDayIsRescheduledOnlyByItsUser() {
        visitToday();
        SignIn.readyDevice();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        TestBackend.settle();
        RecyclerView today = home.findViewById(R.id.rv_upcoming_visits);
        // The first row of the home screen's upcoming visits opens the visit dialog with its
        // reschedule button.
        today.getChildAt(0).performClick();
        TestBackend.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_visit_reschedule).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.comments)).setText("Owner away");
        reason.findViewById(R.id.submit).performClick();
        VisitScheduleActivityNew form = Robolectric.buildActivity(VisitScheduleActivityNew.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        LinearLayout fields = form.findViewById(R.id.custom_fields);
        // The customer name is filled in on the second field row from the visit being rescheduled.
        assertEquals("Leela Pillai", ((TextView) ((ViewGroup) fields.getChildAt(1)).getChildAt(1)).getText().toString());
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ((ViewGroup) fields.getChildAt(2)).getChildAt(1).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Joda months run from 1 and DatePicker months from 0, so 1 is subtracted: a date in March
        // passes 2.
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth());
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ((ViewGroup) fields.getChildAt(3)).getChildAt(1).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 0);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        JsonObject visit = backend.table("schedules").get(1).getAsJsonObject();
        // With the record's user_id changed to 102, done must leave the date at today; after it is
        // set back to 101, the same done applies the new date, time and reason.
        visit.addProperty("user_id", 102);
        shadowOf(form).clickMenuItem(R.id.action_done);
        TestBackend.settle();
        assertEquals(LocalDate.now().toString(), visit.get("schedule_date").getAsString());
        visit.addProperty("user_id", 101);
        shadowOf(form).clickMenuItem(R.id.action_done);
        TestBackend.settle();
        assertTrue(form.isFinishing());
        assertEquals(tomorrow.toString(), visit.get("schedule_date").getAsString());
        assertEquals("15:00", visit.get("schedule_time").getAsString());
        assertEquals("Owner away", visit.get("reschedule_reason").getAsString());
    }

    @Test
    public void aGlobalRegionPickedInTheVisitsFilterReloadsTheLevelsBelowFromItAlone() {
        HomeActivity home = todaysPlan();
        shadowOf(home).clickMenuItem(R.id.filter);
        TestBackend.settle();
        Fragment visits = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // The filter dialog is the second child fragment of the visits fragment held in
        // home_container.
        VisitFilterDialog filter = (VisitFilterDialog) visits.getChildFragmentManager().getFragments().get(1);
        RecyclerView headers = filter.getView().findViewById(R.id.recycler_view);
        RecyclerView items = filter.getView().findViewById(R.id.content_list);
        // Header rows and item rows are tapped in turn: header 4 then item 2, header 1 then item
        // 1, and finally header 5, whose items are counted.
        HomeMenus.tapRow(home, headers, 4);
        TestBackend.settle();
        HomeMenus.tapRow(home, items, 2);
        TestBackend.settle();
        HomeMenus.tapRow(home, headers, 1);
        TestBackend.settle();
        HomeMenus.tapRow(home, items, 1);
        TestBackend.settle();
        HomeMenus.tapRow(home, headers, 5);
        TestBackend.settle();
        // Kochi, picked before, is no longer a pick, and the users are India's, not Kochi's.
        assertEquals(4, items.getAdapter().getItemCount());
        ((Toolbar) filter.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        // Applying the filter fills Config.COMMON_FILTER; its values are collected so the list's
        // toString can be compared as one bracketed string.
        List<String> picked = new ArrayList<>();
        for (FilterMenusModel.FilterMenuItemsModel item : Config.COMMON_FILTER) {
            picked.add(item.getValue());
        }
        assertEquals("[India]", picked.toString());
    }

    @Test
    public void theCustomersDigestNamesWhomItsNextVisitIsWith() {
        SignIn.readyDevice();
        LeadListReDesign customers = Robolectric.buildActivity(LeadListReDesign.class, LeadListTest.openFromProfile("Customers")).setup().get();
        TestBackend.settle();
        LeadListTest.clickRow((RecyclerView) customers.findViewById(R.id.leadRecyclerView), "Leela Pillai");
        LeadDetailsActivity lead = Robolectric.buildActivity(LeadDetailsActivity.class, shadowOf(customers).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        // The lead's visit name field shows only "Leela", not the full name on the list row that
        // was clicked.
        assertEquals("Leela", ((TextView) lead.findViewById(R.id.leads_visit_name)).getText().toString());
    }
}
