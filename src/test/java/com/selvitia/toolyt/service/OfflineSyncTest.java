package com.selvitia.toolyt.service;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.activities.SwitchToOfflineActivity;
import com.selvitia.toolyt.activities.SwitchToOfflineActivityTest;
import com.selvitia.toolyt.realmDB.RealmController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** A sign-out kept on the device without a network is sent once it is back (P15.4); leads: AddLeadActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSyncTest {

    private Backend backend;
    private Intent home;

    @Before
    public void signIn() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
        home = SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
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
        // Signed out from the profile tab without a network; the server has no open sign-in for it.
        SwitchToOfflineActivityTest.logOutOffline(Robolectric.buildActivity(HomeActivity.class, home).setup().get());
        JsonObject signIn = backend.table("sign_ins").get(0).getAsJsonObject();
        signIn.addProperty("signed_out", "forced");
        sync();
        assertEquals(1, RealmController.getUnsyncLoginDetails().size());

        signIn.remove("signed_out");
        sync();
        assertEquals(0, RealmController.getUnsyncLoginDetails().size());
    }
}
