/*
 * Tests logging out from the profile tab of home in three ways: the plain path, the path that
 * sends a logout form first, and the forced logout after the server stops accepting the stored
 * token. Setup grants fine location and feeds one GPS fix at 12.9716,77.5946, giving the logout a
 * known position to record. logOut signs in, opens the tab, taps Logout and returns the started
 * screen. Assertions then read the sign_ins, logout_values and users tables.
 */
package com.selvitia.toolyt.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.realmDB.RealmController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile tab → Logout, with the logout form for users who have one (kavya) and without (asha). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // The permission and the fix are set in setup because the latitude checked after logout
        // comes from this fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Signs in, opens the profile tab of home and taps Logout; returns the screen the app opens. */
    private Intent logOut(String user, String password) {
        Intent next = SignIn.signIn(user, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Bottom item 4 is the tab holding the Logout row; settle lets it finish loading before
        // the tap.
        home.setCurrentBottomItem(4);
        TestBackend.settle();
        home.findViewById(R.id.logout).performClick();
        TestBackend.settle();
        return shadowOf(home).getNextStartedActivity();
    }

    private JsonObject signIn() {
        // Each test signs in once and reads the first sign_ins row to see how that session ended.
        return backend.table("sign_ins").get(0).getAsJsonObject();
    }

    @Test
    public void withoutAFormTheLogoutIsPostedAndLoginOpens() {
        Intent next = logOut(SignIn.USER, SignIn.PASSWORD);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(RealmController.isLoggedIn());
        // The session row is closed as a logout and carries the latitude of the fix fed in setup.
        assertEquals("logout", signIn().get("signed_out").getAsString());
        assertEquals("12.9716", signIn().get("logout_latitude").getAsString());
    }

    @Test
    public void theLogoutFormIsSentBeforeTheLogout() {
        Intent next = logOut("kavya", "Kavya@1234");
        // For a user with a logout form, Logout opens the form and leaves the session active until
        // the form is sent.
        assertEquals(LogoutFormActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(RealmController.isLoggedIn());
        LogoutFormActivity form = Robolectric.buildActivity(LogoutFormActivity.class, next).setup().get();
        TestBackend.settle();
        LinearLayout fields = form.findViewById(R.id.custom_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.selectedText)).setText("4");
        // Submitting the form sends its values and then logs out, so both the form row and the
        // closed session are checked afterwards.
        shadowOf(form).clickMenuItem(R.id.action_add);
        TestBackend.settle();

        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertFalse(RealmController.isLoggedIn());
        assertEquals("4", backend.table("logout_values").get(0).getAsJsonObject().get("orders_today").getAsString());
        assertEquals("logout", signIn().get("signed_out").getAsString());
    }

    @Test
    public void aRevokedTokenGetsSessionExpiredAndLogsOut() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup().get();
        TestBackend.settle();
        // Changing the token in the backend leaves the app holding a token the server no longer
        // matches.
        backend.table("users").get(0).getAsJsonObject().addProperty("access_token", "revoked");
        // Switching tabs after that change is what must bring up the session-expired dialog.
        home.setCurrentBottomItem(3);
        TestBackend.settle();

        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.session_expired_message), shadowOf(expired).getMessage().toString());
        // Confirming the dialog clears the stored login id and opens the login screen.
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        assertEquals("", RealmController.getLoginId());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
