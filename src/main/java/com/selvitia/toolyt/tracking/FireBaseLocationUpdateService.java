/*
 * Takes a single location fix and writes it to the Firebase Realtime Database under the signed-in
 * user's id. Each start command creates a new listener, whose callback writes the point or gives
 * up on error, then calls stopSelf with that command's startId. onDestroy stops location updates
 * on the last listener kept in the field.
 */
package com.selvitia.toolyt.tracking;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.google.firebase.database.FirebaseDatabase;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.tracking.customLocation.CurrentLocationListener;
import com.selvitia.toolyt.tracking.customLocation.LocationUpdateCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Started every 5 minutes by the alarm set in BootCompletedIntentReceiver: takes one location fix
 * and writes it as the signed-in user's live location to the Firebase database under
 * Locations/&lt;user id&gt; (latitude, longitude, time in ms), then stops.
 */
public class FireBaseLocationUpdateService extends Service {

    /**
     * Kept in a field only so that onDestroy can stop updates that are still pending.
     */
    private CurrentLocationListener locationListener;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // When no user is signed in, the service stops without requesting a location.
        if (!RealmController.isLoggedIn()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        try {
            locationListener = new CurrentLocationListener(this);
            locationListener.getLocation(new LocationUpdateCallback() {
                @Override
                public void onLocation(Location location) {
                    Map<String, Object> value = new HashMap<>();
                    value.put("latitude", location.getLatitude());
                    value.put("longitude", location.getLongitude());
                    // getTime is the time of the fix in epoch milliseconds, not the time of the
                    // write.
                    value.put("time", location.getTime());
                    FirebaseDatabase.getInstance().getReference().child("Locations")
                            .child(RealmController.getUserId()).setValue(value);
                    // stopSelf(startId) stops the service only if no newer start command has come
                    // in since.
                    stopSelf(startId);
                }

                @Override
                public void onError(String error) {
                    // On error nothing is written, and the previous stored point stays in place.
                    stopSelf(startId);
                }

                @Override
                public void onAddress(String address) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf(startId);
        }
        // The service is not restarted after the process is killed; the next alarm starts it
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (locationListener != null) {
            locationListener.stopLocationUpdates();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
