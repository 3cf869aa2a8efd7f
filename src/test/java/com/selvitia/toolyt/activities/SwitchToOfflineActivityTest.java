package com.selvitia.toolyt.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.service.OfflineDataService;
import com.selvitia.toolyt.service.TrackingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile → Switch to offline: the offline modules, the records waiting, and their sync. */
@RunWith(RobolectricTestRunner.class)
public class SwitchToOfflineActivityTest {

    /** Taps Logout on home's profile tab with the network off, then brings the network back; returns the screen the app opened. */
    public static Intent logOutOffline(HomeActivity home) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        home.setCurrentBottomItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(network).setActiveNetworkInfo(online);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aSignOutKeptOfflineIsSentBySync() throws Exception {
        Backend backend = TestBackend.start();
        SignIn.readyDevice();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        home.setCurrentBottomItem(4);
        TestBackend.settle();
        home.findViewById(R.id.switch_to_offline).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<SwitchToOfflineActivity> controller = Robolectric.buildActivity(SwitchToOfflineActivity.class, next).setup();
        SwitchToOfflineActivity screen = controller.get();
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.offline_module_list)).getAdapter().getItemCount());
        TextView pending = screen.findViewById(R.id.text_pending_sync);
        assertTrue(pending.getText().toString().endsWith(" 0"));

        assertEquals(LoginActivity.class.getName(), logOutOffline(home).getComponent().getClassName());
        assertFalse(backend.table("sign_ins").get(0).getAsJsonObject().has("signed_out"));
        controller.pause().resume();
        assertTrue(pending.getText().toString().endsWith(" 1"));

        screen.findViewById(R.id.btn_sync).performClick();
        Robolectric.buildService(OfflineDataService.class, TrackingTest.nextStart(OfflineDataService.class)).create().startCommand(0, 1);
        TestBackend.settle();

        JsonObject signIn = backend.table("sign_ins").get(0).getAsJsonObject();
        assertEquals("offline", signIn.get("signed_out").getAsString());
        assertEquals("12.9716", signIn.get("logout_latitude").getAsString());
        controller.pause().resume();
        assertTrue(pending.getText().toString().endsWith(" 0"));
    }
}
