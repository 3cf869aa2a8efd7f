/*
 * Checks live tracking and the store geofence under Robolectric. After a boot broadcast, the test
 * replays the TrackingService start and the alarms the app scheduled. It then checks the recorded
 * path and distance and the latitude written to Firebase under Locations/101. The geofence test
 * signs in a user who picks a store, walks away and back, and replays the geofence transition
 * service and the notification service each transition starts. It checks the server's
 * out_of_bounds rows and the notification posted. standAt feeds GPS fixes, and nextStart pulls
 * queued service starts, so a test runs a service only after the app has asked for it.
 */
package com.selvitia.toolyt.service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.SignIn;
import com.selvitia.toolyt.TestBackend;
import com.selvitia.toolyt.activities.HomeActivity;
import com.selvitia.toolyt.activities.StoreSelection;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.tracking.FireBaseLocationUpdateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live tracking restarted at boot and the sign-in store's geofence. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        SignIn.readyDevice();
    }

    /**
     * Sets the GPS provider's position, then idles the main looper so location listeners receive
     * it before the caller goes on.
     */
    private void standAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next start of that service the app asked the system for, or null. */
    public static Intent nextStart(Class<? extends Service> type) {
        Intent start;
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (start != null && !start.getComponent().getClassName().equals(type.getName()));
        return start;
    }

    /** asha signed in (live tracking on) and standing still; the phone restarts: the tracking start it asks for. */
    private Intent bootAfterSignIn() {
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD);
        standAt(12.9716, 77.5946);
        // The boot broadcast is what makes the app request a TrackingService start, read back
        // below.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        return nextStart(TrackingService.class);
    }

    @Test
    public void afterABootTrackingRecordsTheWayWalkedUntilLogout() {
        TrackingService service = Robolectric.buildService(TrackingService.class, bootAfterSignIn())
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();

        // A move of 0.009° in latitude near 13°N, about 110.6 km per degree, is close to 1000 m.
        // Idling a minute lets the service's timed updates record the new point.
        standAt(12.9806, 77.5946);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The stored path is a "|"-separated list: the start point and the new point.
        assertEquals(2, RealmController.getLocationDetails().split("\\|").length);
        assertEquals(1000, RealmController.getTotalDistance(), 10);

        // The "stop" action with an Action extra of "stop" must make the service stop itself.
        app.sendBroadcast(new Intent("stop").putExtra("Action", "stop"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theFiveMinuteAlarmsSetAtBootRestartTrackingAndSendTheLiveLocation() {
        bootAfterSignIn();
        // Fires, as the system would, every scheduled alarm aimed at AlarmReceiver or
        // FireBaseLocationUpdateService. Alarms with no explicit component map to "" and are
        // skipped.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            String target = fired.getComponent() == null ? "" : fired.getComponent().getClassName();
            if (target.equals(AlarmReceiver.class.getName())) {
                new AlarmReceiver().onReceive(app, fired);
            } else if (target.equals(FireBaseLocationUpdateService.class.getName())) {
                Robolectric.buildService(FireBaseLocationUpdateService.class, fired).create().startCommand(0, 1);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // AlarmReceiver must have asked for TrackingService again.
        assertNotNull(nextStart(TrackingService.class));

        // A one-element array lets the anonymous listener hand its value back to the test.
        Object[] live = new Object[1];
        FirebaseDatabase.getInstance().getReference("Locations/101/latitude").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                live[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The live latitude must equal the position set by bootAfterSignIn, within 1e-6.
        assertEquals(12.9716, (Double) live[0], 1e-6);
    }

    /** Runs the transition service the watch started, as the system delivers its intents, and the notification service it hands each on to. */
    private void deliverGeofenceEvents() {
        Intent event;
        // Repeats until no transition start is left. For each transition, it runs the notification
        // service start that transition queued. onHandleIntent is called directly, so each intent
        // is handled at once on the test thread.
        while ((event = nextStart(GeofenceTrasitionService.class)) != null) {
            Robolectric.buildService(GeofenceTrasitionService.class, event).create().get().onHandleIntent(event);
            Intent shown = nextStart(GeofenceNotificationService.class);
            Robolectric.buildService(GeofenceNotificationService.class, shown).create().get().onHandleIntent(shown);
        }
        TestBackend.settle();
    }

    @Test
    public void leavingTheSignInStoreIsReportedAndClosedOnReturn() {
        // Signing in this user returns the store-choice screen, which is then built.
        StoreSelection stores = Robolectric.buildActivity(StoreSelection.class, SignIn.signIn("sunil", "Sunil@1234")).setup().get();
        TestBackend.settle();
        // Standing near the outlet before choosing it.
        standAt(12.9720, 77.6071);
        RecyclerView list = stores.findViewById(R.id.store_list);
        // Taps the row whose text is the outlet's name; each row is a TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals("Brigade Road Outlet")) {
                list.getChildAt(i).performClick();
            }
        }
        TestBackend.settle();
        // HomeActivity is built from the intent the store screen started after the choice. The
        // geofence starts are delivered only after this step.
        Robolectric.buildActivity(HomeActivity.class, shadowOf(stores).getNextStartedActivity()).setup();
        deliverGeofenceEvents();

        // 0.018° north of where the user stood, about 2 km away.
        standAt(12.9900, 77.6071);
        deliverGeofenceEvents();
        JsonObject out = backend.table("out_of_bounds").get(0).getAsJsonObject();
        assertEquals(402, out.get("store_id").getAsInt());
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Exiting Brigade Road Outlet", shown.extras.getString(Notification.EXTRA_TITLE));

        standAt(12.9721, 77.6071);
        deliverGeofenceEvents();
        // The return point is 0.0179° of latitude from the point left at, about 1980 m at roughly
        // 110.6 km per degree.
        assertEquals(1980, Float.parseFloat(out.get("out_distance").getAsString()), 10);

        // A return the server fails to take keeps the user out: the next leave opens no second record.
        standAt(12.9900, 77.6071);
        deliverGeofenceEvents();
        // Installed only after the second leave has been recorded, so that only the next return
        // fails with status 500.
        backend.route("app/update-user-out-of-bounds", request -> {
            request.status = 500;
            return null;
        });
        standAt(12.9721, 77.6071);
        deliverGeofenceEvents();
        standAt(12.9900, 77.6071);
        deliverGeofenceEvents();
        // Two rows: the first outing and the second leave. The leave after the failed return adds
        // none.
        assertEquals(2, backend.table("out_of_bounds").size());
    }
}
