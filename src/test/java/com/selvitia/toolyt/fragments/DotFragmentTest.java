/*
 * Checks the Dot overview tab against the test backend's dot_messages table. Each test starts the
 * backend and readies the device, then opens tab 2 through InsightFragmentTest.overviewTab, which
 * signs in first. The first test reads the list's first row and taps it, then checks that
 * read_status changed on the server. The second test adds enough messages to fill more than one
 * page and scrolls to the end of the first page to load the next one.
 */
package com.selvitia.toolyt.fragments;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Overview tab 'Dot': the user's messages, newest first; tapping an unread one marks it read. */
@RunWith(RobolectricTestRunner.class)
public class DotFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    @Test
    public void messagesListAndAnUnreadOneIsMarkedRead() {
        Fragment dot = InsightFragmentTest.overviewTab(2);
        assertTrue(dot instanceof DotFragment);
        RecyclerView list = dot.getView().findViewById(R.id.dotRecyclerview);
        // The seeded table gives two rows for this user.
        assertEquals(2, list.getAdapter().getItemCount());
        // Creating a view-type 0 holder and binding it by hand gives a filled row without waiting
        // for a layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("3 customers have not been visited for 30 days",
                ((TextView) row.itemView.findViewById(R.id.tv_dot_message)).getText().toString());

        row.itemView.performClick();
        TestBackend.settle();
        // After the click has settled, the stored message at table index 1 holds read_status 1.
        assertEquals(1, backend.table("dot_messages").get(1).getAsJsonObject().get("read_status").getAsInt());
    }

    @Test
    public void scrollingToTheEndListsTheNextPageUnderTheFirst() {
        // Adds thirteen read messages, ids 4 to 16, for user 101. With the two seeded rows that
        // makes 15, so the first page shows 10 and scrolling to position 9 loads the remaining 5.
        for (int i = 4; i <= 16; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("id", i);
            message.addProperty("user_id", 101);
            message.addProperty("message", "Message " + i);
            // The day part is 10 + i, so each added message is newer than the one before it.
            message.addProperty("created_at", "2025-12-" + (10 + i) + " 09:00:00");
            message.addProperty("read_status", 1);
            backend.table("dot_messages").add(message);
        }
        RecyclerView list = InsightFragmentTest.overviewTab(2).getView().findViewById(R.id.dotRecyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        TestBackend.settle();
        assertEquals(15, list.getAdapter().getItemCount());
    }
}
