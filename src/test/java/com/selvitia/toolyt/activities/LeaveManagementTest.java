/*
 * Covers the leave screen opened from the profile menu: leave balances per type, the user's own
 * and a team member's requests, and applying for leave. balance reads the leave_count text of the
 * grid cell at a position through AttendanceActivityTest.row. apply builds AddLeaveRequest from an
 * intent, fills type, dates and reason, and taps the tick; LeaveLoginTest reuses it. Each balance
 * reads as remaining of total, so applying for leave lowers the first number, while a request
 * longer than what remains is refused and stores nothing.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile menu → Leave: the balance per leave type and my requests; + opens the form to apply for leave. */
@RunWith(RobolectricTestRunner.class)
public class LeaveManagementTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    private LeaveManagement open() {
        // HomeMenus.profileMenu(11) gives the intent the profile menu would start for this screen.
        LeaveManagement screen = Robolectric.buildActivity(LeaveManagement.class, HomeMenus.profileMenu(11)).setup().get();
        TestBackend.settle();
        return screen;
    }

    private static String balance(LeaveManagement screen, int type) {
        // The cell at position type of the balance grid.
        return ((TextView) AttendanceActivityTest.row(screen.findViewById(R.id.grid_view_image_text), type)
                .findViewById(R.id.leave_count)).getText().toString();
    }

    /** Fills the form (leave type, dates, reason) and taps the tick; returns the form. */
    static AddLeaveRequest apply(Intent intent, int type, String from, String to, String reason) {
        AddLeaveRequest form = Robolectric.buildActivity(AddLeaveRequest.class, intent).setup().get();
        TestBackend.settle();
        ((Spinner) form.findViewById(R.id.spinner_policy)).setSelection(type);
        ((TextView) form.findViewById(R.id.from_date)).setText(from);
        ((TextView) form.findViewById(R.id.to_date)).setText(to);
        ((EditText) form.findViewById(R.id.leave_reason)).setText(reason);
        // The tick is the action_add menu item; settling lets the send's reply finish or refuse
        // the form.
        shadowOf(form).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        return form;
    }

    @Test
    public void showsTheBalanceAndMyRequests() {
        LeaveManagement screen = open();

        // Type 0 has 9.0 of 12.0 days left and type 1 still has all 6.0.
        assertEquals("9.0 of 12.0", balance(screen, 0));
        assertEquals("6.0 of 6.0", balance(screen, 1));
        ListView requests = screen.findViewById(R.id.leave_management_list);
        assertEquals(1, requests.getAdapter().getCount());
        TextView dates = requests.getAdapter().getView(0, null, requests).findViewById(R.id.date);
        assertEquals("2026-11-03 - 2026-11-05", dates.getText().toString());
    }

    @Test
    public void aTeamMemberPickedInTheSpinnerShowsTheirRequests() {
        LeaveManagement screen = open();
        ((Spinner) screen.findViewById(R.id.team_view_spinner)).setSelection(1);
        TestBackend.settle();

        ListView requests = screen.findViewById(R.id.leave_management_list);
        assertEquals(1, requests.getAdapter().getCount());
        TextView dates = requests.getAdapter().getView(0, null, requests).findViewById(R.id.date);
        assertEquals("2026-12-21 - 2026-12-22", dates.getText().toString());
    }

    @Test
    public void appliedLeaveIsPendingAndTakenFromTheBalance() {
        // The controller is kept so the screen can be paused and resumed to reload after the form
        // closes.
        ActivityController<LeaveManagement> controller = Robolectric.buildActivity(LeaveManagement.class,
                HomeMenus.profileMenu(11)).setup();
        TestBackend.settle();
        controller.get().findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(controller.get()).getNextStartedActivity();

        AddLeaveRequest form = apply(add, 1, "2027-01-11", "2027-01-12", "Fever");
        // A form that sent the leave successfully finishes.
        assertTrue(form.isFinishing());
        // Index 2 is the new row after the two the backend starts with.
        JsonObject stored = backend.table("leave_requests").get(2).getAsJsonObject();
        // A status of 0 marks the request as still pending.
        assertEquals(0, stored.get("approve_rejects_status").getAsInt());
        // The request is routed to user 103 as its first approver.
        assertEquals(103, stored.get("first_approver").getAsInt());

        controller.pause().resume();
        TestBackend.settle();
        // Type 1 had 6.0 left; a two-day request brings it to 6.0 - 2 = 4.0.
        assertEquals("4.0 of 6.0", balance(controller.get(), 1));
        assertEquals(2, ((ListView) controller.get().findViewById(R.id.leave_management_list)).getAdapter().getCount());
    }

    @Test
    public void leaveBeyondTheBalanceIsRefused() {
        LeaveManagement screen = open();
        screen.findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddLeaveRequest.class.getName(), add.getComponent().getClassName());
        // A seven-day span of type 1 asks for more than the 6.0 days left.
        AddLeaveRequest form = apply(add, 1, "2027-01-11", "2027-01-17", "Surgery");

        // The toast names the days left and the type, showing type 1 is Sick leave.
        assertEquals("Only 6.0 days of Sick leave left", ShadowToast.getTextOfLatestToast());
        // Nothing is stored: the table still holds its two starting rows.
        assertEquals(2, backend.table("leave_requests").size());
        // The refused form stays open so the user can correct it.
        assertTrue(!form.isFinishing());
    }
}
