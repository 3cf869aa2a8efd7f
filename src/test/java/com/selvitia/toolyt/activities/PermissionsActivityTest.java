/*
 * Checks that a fresh launch with runtime permissions missing goes from the splash screen to
 * PermissionsActivity, which shows one page per permission. The allow helper accepts each page in
 * turn: it finds the resumed fragment, taps Allow and feeds back a granted result as if it came
 * from the system dialog. After the second page the flow moves on to login, and the backend's
 * permission_states table is expected to record type 2.
 */
package com.selvitia.toolyt.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The permission pages the splash opens when a runtime permission is missing. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Clearing app data leaves no granted permissions and no saved login. Setting
        // language_shown in the toolyt_data preferences marks the language choice as already
        // shown, so the splash is expected to open the permission pages instead.
        SignIn.clearAppData();
        RuntimeEnvironment.getApplication().getSharedPreferences("toolyt_data", Context.MODE_PRIVATE).edit()
                .putBoolean("language_shown", true).commit();
    }

    @Test
    public void grantingEachPageGoesOnToLogin() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TestBackend.settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), next.getComponent().getClassName());
        PermissionsActivity pages = Robolectric.buildActivity(PermissionsActivity.class, next).setup().get();

        // The pages come in a fixed order, location first and then camera; each allow call returns
        // the title of the page it accepted.
        assertEquals(pages.getString(R.string.location_permission), allow(pages));
        assertEquals(pages.getString(R.string.camera_permission), allow(pages));
        next = shadowOf(pages).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, backend.table("permission_states").get(0).getAsJsonObject().get("permission_type").getAsInt());
    }

    /** Taps Allow on the page shown, grants what it asks for; returns the page's title. */
    private static String allow(PermissionsActivity pages) {
        // The fragment manager can hold more than one page, and only the resumed one is on screen;
        // if none is resumed, page stays null and the next line throws.
        Fragment page = null;
        for (Fragment fragment : pages.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                page = fragment;
            }
        }
        String title = ((TextView) page.getView().findViewById(R.id.permission_name)).getText().toString();
        page.getView().findViewById(R.id.text_allow).performClick();
        // The system's permission dialog answers "allow".
        ShadowActivity.PermissionsRequest request = shadowOf(pages).getLastRequestedPermission();
        // Granting in the shadow application makes later permission checks pass, while
        // receiveResult delivers the same answer to the activity's pending request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(pages).receiveResult(shadowOf(pages).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
        TestBackend.settle();
        // Idling the main looper runs posted work, such as the move to the next page, before the
        // caller reads the next title.
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }
}
