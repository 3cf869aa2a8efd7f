/*
 * Drives the leave-requests screen under Robolectric against the test backend and checks what each
 * decision writes to the backend's leave_requests table. Each test starts the backend and readies
 * the device. firstRequest then goes from the leave screen's menu to the requests screen and
 * confirms it lists exactly one request. The tests tap approve or reject on that row, settle, and
 * read the request back from the table.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Leave → requests: the team's pending requests; the lead approves or rejects (with a comment) and the request leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestsActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before each test, so backend is the instance whose tables the assertions below
        // read.
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    /** Opens Leave from the profile menu, then its requests screen; returns the first request's row. */
    private View firstRequest() {
        LeaveManagement leave = Robolectric.buildActivity(LeaveManagement.class, HomeMenus.profileMenu(11)).setup().get();
        // Each settle call sits between an action and the reads that depend on its result.
        TestBackend.settle();
        shadowOf(leave).clickMenuItem(R.id.leave_notification);
        // Robolectric records started activities instead of launching them, so the requests screen
        // is built by hand from the intent the leave screen tried to start.
        LeaveRequestsActivity screen = Robolectric.buildActivity(LeaveRequestsActivity.class,
                shadowOf(leave).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        RecyclerView list = screen.findViewById(R.id.leave_requests_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = AttendanceActivityTest.row(list, 0);
        assertEquals("Kavya Shetty", ((TextView) row.findViewById(R.id.employeeName)).getText().toString());
        return row;
    }

    private JsonObject kavyasRequest() {
        // Row 1 of leave_requests is the request shown in the list, the one the approve and reject
        // taps must change.
        return backend.table("leave_requests").get(1).getAsJsonObject();
    }

    @Test
    public void anApprovedRequestLeavesThePendingList() {
        View row = firstRequest();
        row.findViewById(R.id.approved).performClick();
        TestBackend.settle();

        // Approval stores status 1. The only request then leaves the list, so the empty-state view
        // turns visible.
        assertEquals(1, kavyasRequest().get("approve_rejects_status").getAsInt());
        // The row was inflated in the requests screen, so its context reaches the empty-state view
        // without keeping the activity from the helper.
        LeaveRequestsActivity screen = (LeaveRequestsActivity) row.getContext();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_requests).getVisibility());
    }

    @Test
    public void aRejectionIsSentWithItsComment() {
        firstRequest().findViewById(R.id.rejected).performClick();
        // Reject opens a dialog for the comment, found here as the latest dialog Robolectric has
        // recorded.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.comments)).setText("Quarter-end closing");
        popup.findViewById(R.id.submit).performClick();
        TestBackend.settle();

        // Rejection stores status 2, and the typed comment arrives unchanged as the rejection
        // reason.
        assertEquals(2, kavyasRequest().get("approve_rejects_status").getAsInt());
        assertEquals("Quarter-end closing", kavyasRequest().get("leave_rejection_reason").getAsString());
    }
}
