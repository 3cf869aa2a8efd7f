/*
 * Checks the Leaders overview tab once the leaders module is switched on. setUp starts the
 * backend, readies the device, then edits the first company's moduleDetails in place, setting
 * module_status to 2 on the entry with id 31. The test opens tab 3 and checks the six ranked rows
 * and the top one. It then picks the week period and checks the top row changes.
 */
package com.selvitia.toolyt.fragments;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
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

/** Overview tab 'Leaders' (leader module status 2): the company's users ranked by points in the chosen period. */
@RunWith(RobolectricTestRunner.class)
public class LeadersFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend backend = TestBackend.start();
        SignIn.readyDevice();
        // This changes the backend's stored JSON directly, before overviewTab signs in and the app
        // loads the company's modules.
        for (JsonElement module : backend.table("companies").get(0).getAsJsonObject().getAsJsonArray("moduleDetails")) {
            if (module.getAsJsonObject().get("id").getAsInt() == 31) {
                module.getAsJsonObject().addProperty("module_status", 2);
            }
        }
    }

    /**
     * Binds a fresh holder at the given position and joins name and value with a space. For
     * example, a user with 8 points reads as the name followed by " 8".
     */
    private static String leader(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.textview_name)).getText() + " "
                + ((TextView) row.itemView.findViewById(R.id.textview_value)).getText();
    }

    @Test
    public void usersAreRankedByPointsOfThePeriod() {
        Fragment leaders = InsightFragmentTest.overviewTab(3);
        assertTrue(leaders instanceof LeadersFragment);
        RecyclerView list = leaders.getView().findViewById(R.id.recyclerview_leaders_list);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Ravi Kumar 8", leader(list, 0));

        // The week period reloads the ranking, and the top row becomes the signed-in user, shown
        // as "You" with 10 points.
        leaders.getView().findViewById(R.id.rb_week).performClick();
        TestBackend.settle();
        assertEquals("You 10", leader(list, 0));
    }
}
