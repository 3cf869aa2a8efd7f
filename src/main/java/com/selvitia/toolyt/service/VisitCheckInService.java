/*
 * Shows an ongoing notification whose chronometer counts up from the stored check-in time. A
 * missing or unparsable stored value makes the count start at the moment of the start command.
 * onDestroy cancels the same notification id, so stopping the service removes the timer.
 */
package com.selvitia.toolyt.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.Config;

/**
 * Running-visit timer: started when the check-out dialog of a checked-in visit opens and stopped
 * at check-out. While it runs an ongoing notification counts up from the stored check-in time.
 */
public class VisitCheckInService extends Service {

    private static final int NOTIFICATION_ID = 1002;
    private static final String CHANNEL_ID = "visit_check_in";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Fallback start point, used when no check-in time is stored or it fails to parse.
        long checkInTime = System.currentTimeMillis();
        try {
            String stored = Config.getCheckInTime(this);
            if (stored != null && !stored.isEmpty()) {
                // The stored text must be epoch milliseconds. For example, a value 90,000 ms
                // before now makes the chronometer show 01:30.
                checkInTime = Long.parseLong(stored);
            }
        } catch (Exception e) {
            // A parse failure keeps the current time as the start, so the timer reads from zero.
            e.printStackTrace();
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O a notification without a registered channel is not shown, so the
                // channel is created first; creating an existing one again is harmless.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            // setUsesChronometer makes the system count up from the setWhen timestamp by itself,
            // so the service posts only once and has no timer loop.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.check_in_duration))
                    .setWhen(checkInTime)
                    .setUsesChronometer(true)
                    .setOngoing(true);
            manager.notify(NOTIFICATION_ID, builder.build());
        }
        // After the process is killed the service is not recreated, so the timer reappears only on
        // the next explicit start.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Uses the id posted in onStartCommand; cancelling when nothing is showing does
            // nothing.
            manager.cancel(NOTIFICATION_ID);
        }
        super.onDestroy();
    }
}
