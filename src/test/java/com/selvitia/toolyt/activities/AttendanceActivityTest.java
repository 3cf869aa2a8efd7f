package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Profile menu → Attendance: my days, then the team's through the filter, and the lead approves a day. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    /** The row at that position of a list, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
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
        assertEquals("Asha Menon", ((TextView) row(list, 1).findViewById(R.id.atnName)).getText().toString());

        // Filter → Users → All (the team) → apply.
        shadowOf(screen).clickMenuItem(R.id.filter);
        TestBackend.settle();
        DialogFragment filter = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        row(filter.getView().findViewById(R.id.content_list), 1).performClick();
        Toolbar bar = filter.getView().findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.action_add, 0);
        TestBackend.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        View day = row(list, 0);
        assertEquals("Kavya Shetty", ((TextView) day.findViewById(R.id.atnName)).getText().toString());
        assertEquals("9:05", ((TextView) day.findViewById(R.id.atn_total_hour)).getText().toString());

        day.findViewById(R.id.approved).performClick();
        TestBackend.settle();
        assertEquals("Attendance approved", ShadowToast.getTextOfLatestToast());
        JsonObject stored = backend.table("attendance_history").get(0).getAsJsonObject();
        assertEquals(1, stored.get("attendance_approval_status").getAsInt());
        assertEquals(screen.getString(R.string.approved_by),
                ((TextView) row(list, 0).findViewById(R.id.comment_txt_approval)).getText().toString());
        // Leaving the screen drops its filter (shared by the list screens).
        screen.onBackPressed();
        assertEquals(0, Config.COMMON_FILTER.size());
    }

    /** The server's rules behind the swipe actions, sent the way AttendanceAdapter sends them. */
    @Test
    public void onlyTheTeamLeadMayDecideOnceAndARejectionNeedsAComment() {
        SignIn.signIn("kavya", "Kavya@1234");
        assertEquals(0, approve(9002, 1, ""));
        SignIn.clearAppData();
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        assertEquals(0, approve(9001, 2, " "));
        assertEquals(1, approve(9001, 2, "Left early"));
        assertEquals(0, approve(9001, 1, ""));
        assertEquals("Left early", backend.table("attendance_history").get(0).getAsJsonObject()
                .get("attendance_approved_comments").getAsString());
    }

    private int approve(int id, int status, String comment) {
        Map<String, String> map = new HashMap<>();
        map.put("attendance_id", String.valueOf(id));
        map.put("approve_reject_status", String.valueOf(status));
        map.put("team_lead_id", RealmController.getUserId());
        map.put("attendance_approved_comments", comment);
        try {
            return RestClient.getInstance(RuntimeEnvironment.getApplication()).attendanceApproval(map).execute().body().getStatus();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
