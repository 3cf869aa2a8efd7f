package com.selvitia.toolyt.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.activities.LoginActivity;
import com.selvitia.toolyt.activities.LogoutFormActivity;
import com.selvitia.toolyt.realmDB.RealmController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sign-out kept on the device without a network is sent once it is back; a logout-form user goes to the form instead; leads: AddLeadActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSyncTest {

    private Backend backend;
    private HomeActivity home;
    private NetworkInfo online;

    @Before
    public void signIn() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
        home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
    }

    /** Taps Logout on home's profile tab with the network off; returns the screen the app opened. */
    private Intent logOutOffline() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        home.setCurrentBottomItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The network comes back. */
    private void networkBack() {
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online);
    }

    /** The network comes back and the system tells the app; runs the sync it starts. */
    private void networkChanged() {
        networkBack();
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        runStarted(OfflineDataService.class);
    }

    /** Runs the app's next start of that service, as the system would. */
    private static void runStarted(Class<? extends Service> type) {
        Intent start = TrackingTest.nextStart(type);
        assertNotNull(start);
        Robolectric.buildService(type, start).create().startCommand(0, 1);
        TestBackend.settle();
    }

    @Test
    public void aSignOutKeptOfflineIsSentWhenTheNetworkIsBack() {
        assertEquals(LoginActivity.class.getName(), logOutOffline().getComponent().getClassName());
        assertFalse(backend.table("sign_ins").get(0).getAsJsonObject().has("signed_out"));

        networkChanged();
        JsonObject signIn = backend.table("sign_ins").get(0).getAsJsonObject();
        assertEquals("offline", signIn.get("signed_out").getAsString());
        assertEquals("12.9716", signIn.get("logout_latitude").getAsString());
        assertTrue(signIn.get("sign_out_time").getAsString().startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));
    }

    @Test
    public void aSignOutStaysWaitingWhileTheServerRefusesIt() {
        // Signed out from the profile tab without a network; the server has no open sign-in for it.
        logOutOffline();
        JsonObject signIn = backend.table("sign_ins").get(0).getAsJsonObject();
        signIn.addProperty("signed_out", "forced");
        networkChanged();
        assertEquals(1, RealmController.getUnsyncLoginDetails().size());

        signIn.remove("signed_out");
        networkChanged();
        assertEquals(0, RealmController.getUnsyncLoginDetails().size());
    }

    @Test
    public void aFormUsersLogoutWithoutANetworkShowsTheKeptFormWhichSignsOutOnceSent() {
        SignIn.readyDevice();
        home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn("kavya", "Kavya@1234")).setup().get();
        runStarted(DownloadOfflineForms.class);
        Intent next = logOutOffline();
        assertEquals(LogoutFormActivity.class.getName(), next.getComponent().getClassName());
        // No sign-out is kept on the device: the form, sent online, signs out.
        assertTrue(RealmController.isLoggedIn());

        // The form kept at sign-in shows its field without a network; it is sent once the network is back.
        LogoutFormActivity form = Robolectric.buildActivity(LogoutFormActivity.class, next).setup().get();
        LinearLayout fields = form.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("4");
        networkBack();
        shadowOf(form).clickMenuItem(R.id.action_add);
        TestBackend.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("4", backend.table("logout_values").get(0).getAsJsonObject().get("orders_today").getAsString());
        assertEquals("logout", backend.table("sign_ins").get(1).getAsJsonObject().get("signed_out").getAsString());
    }
}
