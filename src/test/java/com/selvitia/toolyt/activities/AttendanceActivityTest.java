/*
 * Tests the attendance screen opened from profile menu entry 9, against the Backend server's
 * attendance_history table. The user first sees two own days. team() applies the filter dialog's
 * "All" user choice to switch to the team's single day. The approve and reject buttons must write
 * status 1 or 2 (and the comment) to the server and relabel the row. row() forces a RecyclerView
 * to lay out so a given position has a view to check or click.
 */
package com.selvitia.toolyt.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.utilities.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Profile menu → Attendance: my days, then the team's through the filter, and the lead approves or rejects a day. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Also clears Config.COMMON_FILTER, which the last assertion of the first test relies on
        // starting empty.
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    /** The row at that position of a list, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Robolectric does not lay views out by itself, so without measure and layout
        // findViewHolderForAdapterPosition returns null and the call below throws.
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theLeadSeesTheTeamsDaysAndApprovesOne() {
        Intent open = HomeMenus.profileMenu(9);
        AttendanceActivity screen = Robolectric.buildActivity(AttendanceActivity.class, open).setup().get();
        TestBackend.settle();
        RecyclerView list = screen.findViewById(R.id.rvAttendance);
        // Mine: today's open sign-in and a past day.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is beyond the first visible row only if scrolled, which row() does before laying
        // out.
        assertEquals("Asha Menon", ((TextView) row(list, 1).findViewById(R.id.atnName)).getText().toString());

        team(screen);
        assertEquals(1, list.getAdapter().getItemCount());
        View day = row(list, 0);
        assertEquals("Kavya Shetty", ((TextView) day.findViewById(R.id.atnName)).getText().toString());
        // "9:05" is the total the screen shows for that day.
        assertEquals("9:05", ((TextView) day.findViewById(R.id.atn_total_hour)).getText().toString());

        day.findViewById(R.id.approved).performClick();
        TestBackend.settle();
        // The approval must reach the server: the first history row now has status 1.
        assertEquals("Attendance approved", ShadowToast.getTextOfLatestToast());
        JsonObject stored = backend.table("attendance_history").get(0).getAsJsonObject();
        assertEquals(1, stored.get("attendance_approval_status").getAsInt());
        // The row is laid out again so the label reflects the rebind after the reply.
        assertEquals(screen.getString(R.string.approved_by),
                ((TextView) row(list, 0).findViewById(R.id.comment_txt_approval)).getText().toString());
        // Leaving the screen drops its filter (shared by the list screens).
        screen.onBackPressed();
        assertEquals(0, Config.COMMON_FILTER.size());
    }

    @Test
    public void aRowWithoutAnIdShowsNothingOfTheRowItsViewShowedBefore() {
        // Row 1 is given id -1 before the screen loads. This row is the one bound second onto the
        // same holder below.
        backend.table("attendance_history").get(1).getAsJsonObject().addProperty("id", -1);
        AttendanceActivity screen = Robolectric.buildActivity(AttendanceActivity.class, HomeMenus.profileMenu(9)).setup().get();
        TestBackend.settle();
        RecyclerView list = screen.findViewById(R.id.rvAttendance);
        RecyclerView.ViewHolder day = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(day, 0);
        // The holder still shows row 0's content from the first bind. Row 1 must hide the swipe
        // layout and date instead of keeping them.
        list.getAdapter().onBindViewHolder(day, 1);
        assertEquals(View.GONE, day.itemView.findViewById(R.id.swipeLayout).getVisibility());
        assertEquals(View.GONE, day.itemView.findViewById(R.id.atndance_date).getVisibility());
    }

    /** Filter → Users → All (the team) → apply. */
    private static void team(AttendanceActivity screen) {
        shadowOf(screen).clickMenuItem(R.id.filter);
        TestBackend.settle();
        // The filter dialog is expected to be the screen's first fragment.
        DialogFragment filter = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Row 1 of the filter's list is the "All" entry under Users; the toolbar's action_add
        // applies the choice.
        row(filter.getView().findViewById(R.id.content_list), 1).performClick();
        Toolbar bar = filter.getView().findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();
    }

    @Test
    public void theLeadRejectsADayWithAComment() {
        AttendanceActivity screen = Robolectric.buildActivity(AttendanceActivity.class, HomeMenus.profileMenu(9)).setup().get();
        TestBackend.settle();
        team(screen);
        RecyclerView list = screen.findViewById(R.id.rvAttendance);
        row(list, 0).findViewById(R.id.rejected).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        // Submitting with an empty comment only shows the please_enter_comment toast.
        comment.findViewById(R.id.submit).performClick();
        assertEquals(screen.getString(R.string.please_enter_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.comments)).setText("Left early");
        comment.findViewById(R.id.submit).performClick();
        TestBackend.settle();
        JsonObject stored = backend.table("attendance_history").get(0).getAsJsonObject();
        // Status 2 with the typed comment marks the rejection.
        assertEquals(2, stored.get("attendance_approval_status").getAsInt());
        assertEquals("Left early", stored.get("attendance_approved_comments").getAsString());
        assertEquals(screen.getString(R.string.rejected_by),
                ((TextView) row(list, 0).findViewById(R.id.comment_txt_approval)).getText().toString());
    }
}
