package com.selvitia.toolyt.service;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.SwitchToOfflineActivity;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** What was kept on the device without a network is sent once it is back (P15.4 sign-outs, P15.5 leads). */
@RunWith(RobolectricTestRunner.class)
public class OfflineSyncTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
    }

    @Test
    public void leadsAndCustomersKeptOfflineAreAddedWhenTheNetworkIsBackUnlessRefused() {
        // The rows AddLeadActivity/AddCustomerActivity keep without a network.
        RealmController.addPendingCustomer(new CustomersListRealm(null, -1L, "Kiran Bose", 83, "Kiran Foods", null, "101", null, 0, 0, null, 0));
        RealmController.addPendingCustomer(new CustomersListRealm(null, -2L, "Lata Iyer", 83, "Lata Stores", null, "101", null, 1, 0, null, 1));
        RealmController.addPendingCustomer(new CustomersListRealm(null, -3L, "", 83, "No Name Traders", null, "101", null, 1, 0, null, 1));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(AddLeadCustomerService.class, TrackingTest.nextStart(AddLeadCustomerService.class)).create().startCommand(0, 1);
        TestBackend.settle();

        Map<String, Integer> added = new HashMap<>();
        for (JsonElement row : backend.table("leads")) {
            added.put(row.getAsJsonObject().get("company_name").getAsString(), row.getAsJsonObject().get("status_type").getAsInt());
        }
        assertEquals(Integer.valueOf(0), added.get("Kiran Foods"));
        assertEquals(Integer.valueOf(1), added.get("Lata Stores"));
        // The one without its mandatory name is refused and stays on the device.
        assertFalse(RealmController.isCustomerSyncPending(0));
        assertEquals("No Name Traders", RealmController.getPendingCustomers(1).get(0).getCompanyName());
        assertEquals(1, RealmController.getPendingCustomers(1).size());
    }

    /** Taps Sync on the offline screen and runs the service it starts. */
    private void sync() {
        SwitchToOfflineActivity screen = Robolectric.buildActivity(SwitchToOfflineActivity.class).setup().get();
        screen.findViewById(R.id.btn_sync).performClick();
        Robolectric.buildService(OfflineDataService.class, TrackingTest.nextStart(OfflineDataService.class)).create().startCommand(0, 1);
        TestBackend.settle();
    }

    @Test
    public void aSignOutStaysWaitingWhileTheServerRefusesIt() {
        // Signed out without a network (ProfileFragment.logoutOffline); the server has no open sign-in for it.
        RealmController.logout(12.9716, 77.5946, false, 2.0);
        JsonObject signIn = backend.table("sign_ins").get(0).getAsJsonObject();
        signIn.addProperty("signed_out", "forced");
        sync();
        assertEquals(1, RealmController.getUnsyncLoginDetails().size());

        signIn.remove("signed_out");
        sync();
        assertEquals(0, RealmController.getUnsyncLoginDetails().size());
    }
}
