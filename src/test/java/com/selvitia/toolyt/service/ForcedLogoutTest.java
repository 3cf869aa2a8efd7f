/*
 * Checks that a signed-in session ends on its own, through the alarm set at sign-in and through a
 * connectivity broadcast on a later day. Both tests sign in first and then shift the phone's local
 * time by replacing the JVM's default TimeZone, since System.currentTimeMillis stays the host's.
 * The default zone is saved at construction and restored after each test. A logout counts only if
 * Realm reports no session and the next activity started is LoginActivity.
 */
package com.selvitia.toolyt.service;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.LoginActivity;
import com.selvitia.toolyt.realmDB.RealmController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session ends by itself at 23:56 (the alarm set at sign-in) and when the day has changed. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * TimeZone.setDefault changes state for the whole JVM, so the zone in force before the test is
     * kept for restoreZone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        assertTrue(RealmController.isLoggedIn());
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the phone's clock by that many hours (through its time zone; the host clock stays). */
    private void moveClock(long hours) {
        // The new raw offset is the current one plus the shift in milliseconds. For example, a
        // +5:30 zone (19,800,000 ms) moved by -12 hours becomes -23,400,000 ms, which is -6:30.
        // Any offset within a day or two fits the int cast.
        TimeZone.setDefault(new SimpleTimeZone((int) (zone.getOffset(System.currentTimeMillis()) + hours * 3600000L), "moved"));
    }

    private void assertLoggedOutToLogin() {
        assertFalse(RealmController.isLoggedIn());
        // getNextStartedActivity removes that start from the shadow's queue as it returns it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theAlarmSetAtSignInLogsOutAt2356() throws Exception {
        // The alarm sign-in scheduled. Its trigger time is read back in local time through
        // Calendar.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(23, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(56, at.get(Calendar.MINUTE));

        // The alarm goes off: the phone's clock shows 23:56.
        long msOfDay = System.currentTimeMillis() % 86400000L;
        // Local time is UTC plus the offset, so an offset of 23:56:30 minus msOfDay puts the local
        // clock at 23:56:30. For example, at 01:00 UTC the offset is 86,190,000 - 3,600,000 =
        // 82,590,000 ms. The extra 30 s keeps the minute at 56 while the test runs.
        TimeZone.setDefault(new SimpleTimeZone((int) ((23 * 60 + 56) * 60000L + 30000L - msOfDay), "moved"));
        // Calls the receiver the alarm targets directly, as if the alarm had fired.
        new AlarmReceiverLogOut().onReceive(app, new Intent(app, AlarmReceiverLogOut.class));
        TestBackend.settle();

        assertLoggedOutToLogin();
    }

    @Test
    public void aConnectivityChangeOnAnotherDayLogsOut() {
        // A connectivity change on the sign-in day must leave the session open, which makes the
        // second broadcast the one under test.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestBackend.settle();
        assertTrue(RealmController.isLoggedIn());

        // Half a day on, in the direction that crosses midnight.
        moveClock(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? -12 : 12);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestBackend.settle();

        assertLoggedOutToLogin();
    }
}
