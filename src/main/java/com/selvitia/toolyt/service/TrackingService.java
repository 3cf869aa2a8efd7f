package com.selvitia.toolyt.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.tracking.customLocation.CurrentLocationListener;
import com.selvitia.toolyt.tracking.customLocation.LocationUpdateCallback;
import com.selvitia.toolyt.utilities.SessionManager;

/**
 * Live tracking of the signed-in user. Started (in the foreground from Android O) after boot, by
 * AlarmReceiver and on connectivity changes, and also run as JobScheduler job 1, so it is a
 * JobService: a job only (re)starts the service. While running it takes a fix every minute and
 * records it in LocationTable (last point, list of points, total distance in metres). The global
 * broadcast "stop" (extra Action=stop) sent at logout stops it.
 */
public class TrackingService extends JobService {

    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "tracking";
    private static final long INTERVAL = 60 * 1000;

    private Handler handler;
    private CurrentLocationListener locationListener;
    private boolean isReceiverRegistered = false;

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("stop".equals(intent.getStringExtra("Action"))) {
                stopTracking();
            }
        }
    };

    private final Runnable locationRunnable = new Runnable() {
        @Override
        public void run() {
            requestLocation();
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        IntentFilter filter = new IntentFilter("stop");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stopReceiver, filter);
        }
        isReceiverRegistered = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startInForeground();
        // Started through startWakefulService by AlarmReceiver and NetworkChangeReceiver.
        if (intent != null) {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
        if (!isTrackingAllowed(this)) {
            stopTracking();
            return START_NOT_STICKY;
        }
        // A new start command restarts the cycle with an immediate fix.
        handler.removeCallbacks(locationRunnable);
        handler.post(locationRunnable);
        return START_STICKY;
    }

    /**
     * Job 1 only makes sure the service runs; the job itself is finished at once.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        if (isTrackingAllowed(this)) {
            Intent intent = new Intent(this, TrackingService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(locationRunnable);
        if (locationListener != null) {
            locationListener.stopLocationUpdates();
        }
        if (isReceiverRegistered) {
            unregisterReceiver(stopReceiver);
            isReceiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * The same three conditions the starters check: live-track privilege, tracking switched on and
     * a signed-in user.
     */
    private static boolean isTrackingAllowed(Context context) {
        try {
            return RealmController.isLoggedIn() && RealmController.getPrivileges().isLiveTrackView()
                    && new SessionManager(context).getTrackingStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void stopTracking() {
        handler.removeCallbacks(locationRunnable);
        stopForeground(true);
        stopSelf();
    }

    private void startInForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.tracking_location))
                .setOngoing(true);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(NOTIFICATION_ID, builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestLocation() {
        try {
            // A new listener each time; the previous one stops its updates first.
            if (locationListener != null) {
                locationListener.stopLocationUpdates();
            }
            locationListener = new CurrentLocationListener(this);
            locationListener.getLocation(new LocationUpdateCallback() {
                @Override
                public void onLocation(Location location) {
                    recordLocation(location);
                }

                @Override
                public void onError(String error) {
                }

                @Override
                public void onAddress(String address) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the distance from the previous point to the total, keeps this point as the previous one
     * and appends "lat,lng,time" to the recorded points (separated by "|").
     */
    private void recordLocation(Location location) {
        try {
            String previousLat = RealmController.getPreviousLatitude();
            String previousLng = RealmController.getPreviousLongitude();
            if (!previousLat.isEmpty() && !previousLng.isEmpty()) {
                Location previous = new Location("previous");
                previous.setLatitude(Double.parseDouble(previousLat));
                previous.setLongitude(Double.parseDouble(previousLng));
                int distance = (int) previous.distanceTo(location);
                RealmController.setTotalDistance(RealmController.getTotalDistance() + distance);
            }
            String time = String.valueOf(System.currentTimeMillis());
            RealmController.insetPreviousLocation(location.getLatitude(), location.getLongitude(), time);
            String details = RealmController.getLocationDetails();
            String point = location.getLatitude() + "," + location.getLongitude() + "," + time;
            RealmController.setLocationDetails(details == null || details.isEmpty() ? point : details + "|" + point);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
