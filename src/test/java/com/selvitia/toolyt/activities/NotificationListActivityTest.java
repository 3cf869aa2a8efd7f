/*
 * Tests the notification list opened from the bell on home against the backend's notifications
 * table. openList signs in, taps the bell, builds the list and lays out its RecyclerView so view
 * holders exist to be tapped. The tests then tap rows and read read_status through readStatus. Two
 * tests first add a row to the table so the list shows an expense link or a one-word title at the
 * top.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bell on Today opens the user's notifications; tapping one reads and opens it, 'mark all read' clears them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    /**
     * Scans the whole table for the id and returns -1 when no row matches. No assertion expects
     * -1, so a missing row fails the test.
     */
    private int readStatus(int id) {
        for (JsonElement row : backend.table("notifications")) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) {
                return row.getAsJsonObject().get("read_status").getAsInt();
            }
        }
        return -1;
    }

    /** Signs in, taps the bell on Today and lays out the notifications list it opens. */
    private NotificationListActivity openList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        TestBackend.settle();
        shadowOf(home).clickMenuItem(R.id.action_notification);
        Intent bell = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationListActivity.class.getName(), bell.getComponent().getClassName());

        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class, bell).setup().get();
        TestBackend.settle();
        RecyclerView items = list.findViewById(R.id.recyclerView);
        // RecyclerView creates no view holders until it is measured and laid out; the 480 by 1600
        // area leaves room for the rows the tests tap.
        items.measure(0, 0);
        items.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void readOneThenMarkAllRead() {
        NotificationListActivity list = openList();
        RecyclerView items = list.findViewById(R.id.recyclerView);
        // Two notifications are listed, and mark-all-read is visible while some of them are
        // unread.
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_mark_all_read).getVisibility());

        // Newest first: the visit notification (902) opens the visits screen.
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_notification_item).performClick();
        TestBackend.settle();
        assertEquals(VisitsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Opening a notification marks only that one read, so the other listed one stays at 0.
        assertEquals(1, readStatus(902));
        assertEquals(0, readStatus(901));

        list.findViewById(R.id.tv_mark_all_read).performClick();
        TestBackend.settle();
        assertEquals(1, readStatus(901));
        // Row 903 stays at 0 after mark-all-read, so the call does not mark every row in the
        // table.
        assertEquals(0, readStatus(903));
        // With nothing unread left, the mark-all-read control is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tv_mark_all_read).getVisibility());
    }

    @Test
    public void anExpenseNotificationOpensThatExpense() {
        // The added row carries deeplink_status 1 and element_id 7002 and must sort to position 0,
        // which is the row tapped below.
        backend.table("notifications").add(JsonParser.parseString("{\"id\": 904, \"user_id\": 101, \"type\": 36, \"title\": \"Expense approved\", \"content\": \"Client lunch\", \"created_at\": \"2026-12-15 09:00\", \"read_status\": 0, \"deeplink_status\": 1, \"element_id\": 7002}"));
        NotificationListActivity list = openList();
        ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_notification_item).performClick();
        // Tapping it starts the expense details screen, built here from that intent.
        ExpenseDetailsNew details = Robolectric.buildActivity(ExpenseDetailsNew.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        // The amount field shows 300, the figure the backend holds for the linked expense.
        assertEquals("300", ((EditText) details.findViewById(R.id.amount_layout).findViewById(R.id.selectedText)).getText().toString());
    }

    @Test
    public void aOneWordTitleShowsItsInitial() {
        backend.table("notifications").add(JsonParser.parseString("{\"id\": 905, \"user_id\": 101, \"type\": 2, \"title\": \"Reminder\", \"content\": \"Stock count due\", \"created_at\": \"2026-12-15 09:00\", \"read_status\": 0}"));
        NotificationListActivity list = openList();
        View row = ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        // For a one-word title such as Reminder, the icon shows the word's first letter, R.
        assertEquals("R", ((TextView) row.findViewById(R.id.txtIcon)).getText().toString());
    }
}
