/*
 * Drives the distributor screens against the test server. It opens the list from the profile menu
 * and checks the single seeded row. It then follows the add button into the form, fills its first
 * server-defined field and submits. The same list screen is then expected to show two rows and an
 * updated count without being reopened.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile menu → Distributors: the list from the server, and a distributor added through its form joins it. */
@RunWith(RobolectricTestRunner.class)
public class DistributorTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before the device is readied, the same order every test class here
        // uses.
        TestBackend.start();
        SignIn.readyDevice();
    }

    @Test
    public void distributorsAreListedAndAnAddedOneJoinsTheList() {
        DistributerListActivity list = Robolectric.buildActivity(DistributerListActivity.class,
                LeadListTest.openFromProfile("Distributors")).setup().get();
        TestBackend.settle();
        RecyclerView rows = list.findViewById(R.id.leadRecyclerView);
        // One distributor is expected from the server's seed data before anything is added.
        assertEquals(1, rows.getAdapter().getItemCount());

        list.findViewById(R.id.fab_add_lead).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        AddDistributor add = Robolectric.buildActivity(AddDistributor.class, next).setup().get();
        TestBackend.settle();
        LinearLayout fields = add.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("Metro Supply");
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertTrue(add.isFinishing());
        // rows is the RecyclerView found before the form opened, so a second row there shows the
        // list updated in place.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("2 Distributors", ((TextView) list.findViewById(R.id.tv_list_count)).getText().toString());
    }
}
