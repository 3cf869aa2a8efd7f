package com.selvitia.toolyt.activities;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.selvitia.toolyt.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: the app-version check, then the first screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    private SplashScreen launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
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
        version.addProperty("version_id", 2);
        version.addProperty("force_update", 1);
        SplashScreen splash = launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
