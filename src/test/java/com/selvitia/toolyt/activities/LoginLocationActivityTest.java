/*
 * Tests the screen that confirms where a user signs in, using Robolectric's location and
 * connectivity shadows to feed positions and cut the network. Setup signs in as a user whose
 * sign-in stops at this screen and opens it. confirmAt reports a fix, idles the main looper, taps
 * Confirm and returns the screen the app starts next. A nearby fix finishes the sign-in and a
 * distant one logs the session out. Without internet nothing starts and the screen stays open.
 */
package com.selvitia.toolyt.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.realmDB.RealmController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming the sign-in location (ravi: access type 2, within 300 m of location 501 at 12.9716,77.5946). */
@RunWith(RobolectricTestRunner.class)
public class LoginLocationActivityTest {

    private LoginLocationActivity screen;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        SignIn.readyDevice();
        Intent next = SignIn.signIn("ravi", "Ravi@1234");
        // This user's sign-in is not complete until the location is confirmed, so the returned
        // intent points at this screen rather than home.
        assertEquals(LoginLocationActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(LoginLocationActivity.class, next).setup().get();
        TestBackend.settle();
    }

    /** The device reports this fix, the map shows it, and Confirm is tapped (past the 5 s debounce). */
    private Intent confirmAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered with the location manager, as
        // a real GPS update would.
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Idling six seconds runs every main-looper callback posted with a delay up to that long,
        // so the Confirm tap lands after any wait the screen keeps between fixes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The address label must show the new latitude before confirming, which proves the fix
        // reached the map.
        assertTrue(((TextView) screen.findViewById(R.id.tv_address)).getText().toString().contains(String.valueOf(latitude)));
        screen.findViewById(R.id.textview_confirm).performClick();
        TestBackend.settle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void withinTheDistanceTheSignInCompletesAndHomeOpens() {
        // 12.9720,77.5950 is 0.0004 degrees off 12.9716,77.5946 on each axis, roughly 60 m away.
        Intent next = confirmAt(12.9720, 77.5950);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(RealmController.isLoggedIn());
    }

    @Test
    public void aResetFixBeforeTheMapHasLoadedIsKept() {
        // Location is off as the screen opens, so the map waits for the settings answer; it is then switched on and Reset tapped.
        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the rebuilt screen opens without location, reusing the first
        // screen's intent so it belongs to the same session.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        screen = Robolectric.buildActivity(LoginLocationActivity.class, screen.getIntent()).setup().get();
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Reset is tapped after GPS returns but before any fix arrives. The later fix in confirmAt
        // must still be the one Confirm sends.
        screen.findViewById(R.id.textview_reset).performClick();
        assertEquals(HomeActivity.class.getName(), confirmAt(12.9720, 77.5950).getComponent().getClassName());
    }

    @Test
    public void outsideTheDistanceTheSessionIsForceLoggedOut() {
        // 12.9900 is 0.0184 degrees north of 12.9716, about 2 km, so this confirmation is refused.
        Intent next = confirmAt(12.9900, 77.6000);
        // Only the start of the toast is compared, so any detail appended after the
        // not-at-location text does not matter.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.you_are_not_at_designated)));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(RealmController.isLoggedIn());
    }

    @Test
    public void withoutInternetConfirmSaysSoAndTheScreenStaysUsable() {
        // A null active network makes the device report no connection.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // No screen is started and the no-internet toast shows. The latest dialog is not left
        // showing, so the user can tap Confirm again.
        assertNull(confirmAt(12.9720, 77.5950));
        assertEquals(screen.getString(R.string.enable_internet_and_retry), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
