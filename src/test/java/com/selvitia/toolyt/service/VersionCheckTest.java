package com.selvitia.toolyt.service;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.AppUpdateActivity;
import com.selvitia.toolyt.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background version check home starts: the update prompt only for a newer server version, mandatory when forced. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens home after sign-in and runs the version check it starts; the screen the check opens, or null. */
    private Intent checkFromHome() {
        SignIn.readyDevice();
        Robolectric.buildActivity(HomeActivity.class, SignIn.signIn(SignIn.USER, SignIn.PASSWORD)).setup();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only what the check opens is looked at
        }
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(AppUpdateService.class.getName()));
        Robolectric.buildService(AppUpdateService.class, start).create().startCommand(0, 1);
        TestBackend.settle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aNewerForcedVersionOpensAMandatoryUpdate() throws Exception {
        Backend backend = TestBackend.start();
        // The server's version is the installed one (versionCode 1): nothing opens.
        assertNull(checkFromHome());

        JsonObject version = backend.table("app_versions").get(0).getAsJsonObject();
        version.addProperty("version_id", 2);
        version.addProperty("force_update", 1);
        Intent update = checkFromHome();
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getBooleanExtra(AppUpdateService.IS_FORCE, false));

        AppUpdateActivity prompt = Robolectric.buildActivity(AppUpdateActivity.class, update).setup().get();
        assertEquals(View.GONE, prompt.findViewById(R.id.btn_later).getVisibility());
        prompt.onBackPressed();
        assertTrue(prompt.isFinishing());
    }
}
