/*
 * Tests adding a lead from the lead list, both online and offline, against the Backend server,
 * which starts each test with five leads. save carries the list's add button through to a filled
 * and submitted AddLeadActivity; when asked to go offline, it first removes the active network.
 * The offline test then restores that network and broadcasts the change. The test starts by hand
 * the service the app asked to be started, and the lead is expected to move from Realm's pending
 * records to the server.
 */
package com.selvitia.toolyt.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.service.AddLeadCustomerService;
import com.selvitia.toolyt.service.TrackingTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lead list → add button → the server's add-lead form → saved, listed, then the next-action chooser; kept on the device when offline and sent when the network is back. */
@RunWith(RobolectricTestRunner.class)
public class AddLeadActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Run once per test after the server reset, before any screen is built.
        SignIn.readyDevice();
    }

    /** The add form opened by the list's add button, with the form's first field (Name) filled in and saved, online or not. */
    private AddLeadActivity save(LeadListReDesign list, String name, boolean online) {
        list.findViewById(R.id.fab_add_lead).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // Robolectric records but does not start activities, so the add screen is built from the
        // Intent the add button sent.
        AddLeadActivity add = Robolectric.buildActivity(AddLeadActivity.class, next).setup().get();
        TestBackend.settle();
        LinearLayout fields = add.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText(name);
        ((EditText) fields.getChildAt(1).findViewById(R.id.selectedText)).setText("Kiran Foods");
        if (!online) {
            // Done after the form has loaded, so only the save finds no active network.
            shadowOf((ConnectivityManager) add.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        shadowOf(add).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        return add;
    }

    @Test
    public void anAddedLeadIsInTheListAndTheChooserOpensItsProfile() {
        LeadListReDesign list = LeadListTest.openLeads();
        AddLeadActivity add = save(list, "Kiran Bose", true);

        // Index 5 is the sixth row, just after the five seeded leads.
        assertEquals("Kiran Foods", backend.table("leads").get(5).getAsJsonObject().get("company_name").getAsString());
        RecyclerView rows = list.findViewById(R.id.leadRecyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("3 Leads", ((TextView) list.findViewById(R.id.tv_list_count)).getText().toString());

        DialogFragment chooser = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("customer_add");
        AdapterView<?> actions = chooser.getView().findViewById(R.id.module_list);
        actions.performItemClick(null, 0, 0);
        Intent profile = shadowOf(add).getNextStartedActivity();
        assertEquals(LeadDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // 6 is the id the server gave the new lead, so the chooser's first item opens that lead's
        // profile.
        assertEquals(6L, profile.getLongExtra("customer_id", 0));
    }

    @Test
    public void withoutANetworkTheLeadIsKeptOnTheDeviceAndSentWhenTheNetworkIsBack() {
        LeadListReDesign list = LeadListTest.openLeads();
        ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        assertTrue(save(list, "Kiran Bose", false).isFinishing());

        // Still five rows: nothing reached the server while offline.
        assertEquals(5, backend.table("leads").size());
        assertEquals("Kiran Foods", RealmController.getPendingCustomers(0).get(0).getCompanyName());
        assertFalse(RealmController.isCustomerSyncPending(1));

        shadowOf(network).setActiveNetworkInfo(online);
        // Restoring the saved NetworkInfo alone notifies nobody, so the broadcast is sent and idle
        // runs its receivers.
        list.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Started services are only recorded, so the service is built with the Intent
        // TrackingTest.nextStart returns and its onStartCommand is run directly.
        Robolectric.buildService(AddLeadCustomerService.class, TrackingTest.nextStart(AddLeadCustomerService.class)).create().startCommand(0, 1);
        TestBackend.settle();
        assertEquals("Kiran Foods", backend.table("leads").get(5).getAsJsonObject().get("company_name").getAsString());
        assertFalse(RealmController.isCustomerSyncPending(0));
    }

    @Test
    public void aMandatoryFieldLeftEmptyIsNotSent() {
        // An empty first field (Name) must block the save. The table keeps its five rows and the
        // next-action chooser is never shown.
        AddLeadActivity add = save(LeadListTest.openLeads(), "", true);

        assertEquals(5, backend.table("leads").size());
        assertNull(add.getSupportFragmentManager().findFragmentByTag("customer_add"));
    }
}
