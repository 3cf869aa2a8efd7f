/*
 * Checks the selfie step of sign-in against a TestBackend. A user who must take a selfie is sent
 * to CameraActivity and stays logged out until the capture uploads. setUp gives each test a fresh
 * backend and moves the clock forward. Each test then opens the camera through openCamera, taps
 * capture and calls TestBackend.settle. Only after that does it check the started activity,
 * toasts, backend tables and RealmController.
 */
package com.selvitia.toolyt.ui.camera;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.realmDB.RealmController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The attendance selfie a user with selfie_enable_status takes after the password check. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * A fresh instance for each test from setUp; tests read its tables or change them, or reroute
     * its endpoints, to shape what the server answers.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // The device has been up longer than the 10 s capture debounce.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
    }

    /**
     * Asserts that sign-in leads to the camera while the user is still logged out, so any later
     * logged-in state can only come from the selfie.
     */
    private CameraActivity openCamera() {
        Intent next = SignIn.signIn("meena", "Meena@1234");
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(RealmController.isLoggedIn());
        return Robolectric.buildActivity(CameraActivity.class, next).setup().get();
    }

    @Test
    public void selfieCompletesTheSignInAndOpensHome() {
        CameraActivity camera = openCamera();
        camera.findViewById(R.id.capture).performClick();
        // Lets the queued upload and its callbacks finish; the assertions below read state that
        // exists only after the backend has answered.
        TestBackend.settle();

        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(camera.isFinishing());
        // The first sign_ins row is the one the upload created; its id must be the one
        // RealmController now holds as the current sign-in.
        JsonObject signIn = backend.table("sign_ins").get(0).getAsJsonObject();
        assertTrue(signIn.get("selfie").getAsString().endsWith(".jpg"));
        assertEquals(signIn.get("id").getAsString(), RealmController.getSignInId());
        assertTrue(RealmController.isLoggedIn());
        assertEquals("home", RealmController.getCurrentPage());
    }

    @Test
    public void refusedSelfieShowsTheServerMessageAndStays() {
        CameraActivity camera = openCamera();
        // With the pending sign-in row gone, the server has nothing to attach the selfie to and
        // refuses it; the app must show that message and neither move on nor log in.
        backend.table("pending_sign_ins").remove(0);
        camera.findViewById(R.id.capture).performClick();
        TestBackend.settle();

        assertNull(shadowOf(camera).getNextStartedActivity());
        assertEquals("No sign-in waiting for a selfie. Please log in again.", ShadowToast.getTextOfLatestToast());
        assertFalse(RealmController.isLoggedIn());
    }

    @Test
    public void aRetryTappedTooSoonAfterAFailedUploadKeepsItsDialogForALaterTap() {
        CameraActivity camera = openCamera();
        // An array so the lambda below can count calls; two uploads are expected, the first
        // capture and one accepted retry.
        int[] uploads = {0};
        backend.route("app/update-attendance-selfie", request -> {
            uploads[0]++;
            request.status = 503;
            return new JsonObject();
        });
        camera.findViewById(R.id.capture).performClick();
        TestBackend.settle();
        Dialog retry = ShadowDialog.getLatestDialog();
        // This tap comes without the clock moving since the first capture, so it falls inside the
        // debounce; it is ignored and the dialog must stay up.
        retry.findViewById(R.id.tv_submit).performClick();
        assertTrue(retry.isShowing());

        // Ten seconds later the same dialog's button is tapped again and now sends a second
        // upload, so uploads[0] goes from 1 to 2.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        retry.findViewById(R.id.tv_submit).performClick();
        TestBackend.settle();
        assertEquals(2, uploads[0]);
    }
}
