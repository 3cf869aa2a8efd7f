/*
 * Tests where SplashScreen sends the user, based on the backend's app_versions table and the
 * device build tags. launch builds the splash and settles, so the version check reaches the
 * backend before any assertion. With a current version the splash goes to ChooseLanguageActivity.
 * A newer version raises a dialog that blocks entry only when force_update is set, and a server
 * error still lets the user in. Test-keys in the build tags bring up a rooted-device alert, and on
 * a ready device the stored login chooses between the login and home screens.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: the root and app-version checks, then the first screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    private SplashScreen launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Settling lets the version request complete before a test looks at the dialog or the next
        // started activity.
        TestBackend.settle();
        return splash;
    }

    @Test
    public void upToDateAppGoesOnToChooseTheLanguage() {
        SplashScreen splash = launch();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChooseLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerForcedVersionBlocksTheWayIn() {
        JsonObject version = backend.table("app_versions").get(0).getAsJsonObject();
        // Each test edits the version row before launch, because the check runs during setup;
        // version_id 2 with force_update 1 is expected to show a blocking alert and start nothing.
        version.addProperty("version_id", 2);
        version.addProperty("force_update", 1);
        SplashScreen splash = launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void optionalUpdateCanBeSkipped() {
        // Without force_update the same newer version shows an optional dialog. Its negative
        // button dismisses it, and the splash carries on once the main looper runs the posted
        // work.
        backend.table("app_versions").get(0).getAsJsonObject().addProperty("version_id", 2);
        SplashScreen splash = launch();
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChooseLanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionalUpdateClosedWithBackLetsTheUserIn() {
        backend.table("app_versions").get(0).getAsJsonObject().addProperty("version_id", 2);
        SplashScreen splash = launch();
        // Closing the optional dialog with back is expected to have the same effect as skipping
        // it.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChooseLanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerErrorOnTheVersionCheckDoesNotBlockTheWayIn() {
        // The replaced route answers the version request with status 500 and an empty body, and
        // the splash must still move on.
        backend.route("app/get_app_version", request -> {
            request.status = 500;
            return new JsonObject();
        });
        SplashScreen splash = launch();
        assertEquals(ChooseLanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rootedDeviceIsTurnedAway() {
        // Adding test-keys to the build tags is expected to raise the rooted-device alert. Its
        // neutral button sends the user to the home screen and finishes the splash.
        ShadowBuild.setTags("release-keys,test-keys");
        SplashScreen splash = launch();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This device is rooted. You can't use this app.", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.CATEGORY_HOME, shadowOf(splash).getNextStartedActivity().getCategories().iterator().next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void routesByTheStoredLogin() {
        SignIn.readyDevice();
        // Each launch builds a new splash: before sign-in it opens LoginActivity, and after signIn
        // it opens HomeActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        assertEquals(HomeActivity.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
    }
}
