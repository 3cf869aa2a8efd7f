/*
 * Checks that SessionManager reads back the values it stores, and that logout() returns them to
 * their defaults while isIntroShown() still reads true.
 */
package com.selvitia.toolyt.utilities;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The preferences the session keeps in "toolyt_data". */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedValuesAreReadBackAndLogoutClearsAllButTheIntroFlag() {
        SessionManager session = new SessionManager(context);
        assertEquals("https://services.app.example/", session.getBaseUrl());
        session.setBaseUrl("host.example/");
        session.saveFcmId("fcm-1");
        session.setLiveTracingStatus(false);
        assertEquals("https://host.example/", session.getBaseUrl());
        assertEquals("fcm-1", session.getFcmId());
        // setLiveTracingStatus and getTrackingStatus use the same flag, as this assertion shows.
        assertFalse(session.getTrackingStatus());

        session.logout();

        assertEquals("https://services.app.example/", session.getBaseUrl());
        assertEquals("", session.getFcmId());
        // After logout the tracking flag reads true again, so true is its default.
        assertTrue(session.getTrackingStatus());
        assertTrue(session.isIntroShown());
    }
}
