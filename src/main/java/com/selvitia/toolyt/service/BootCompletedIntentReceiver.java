/*
 * On boot, forces a logout when RealmController reports the login as from another day. For a
 * logged-in user it then restarts tracking and reschedules the periodic work. Tracking starts only
 * with the live-track privilege and tracking switched on. The AlarmReceiver alarm, the
 * TrackingService job, the auto-logout from Utils and the repeating FireBaseLocationUpdateService
 * alarm are set for any logged-in user. Two separate try blocks keep a failure in the logout step
 * from blocking the rest.
 */
package com.selvitia.toolyt.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.tracking.FireBaseLocationUpdateService;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.SessionManager;
import com.selvitia.toolyt.utilities.Utils;

import java.util.Calendar;

/**
 * Restart service after device's reboot
 */
public class BootCompletedIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the boot-completed action is handled; a null or any other action does nothing.
        if ((intent.getAction() != null) && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            try {
                if(RealmController.isLoggedIn()){
                    // A login on the 3rd followed by a boot on the 4th, or on the 3rd of the next
                    // month, logs the user out.
                    if(RealmController.isLoginFromAnotherDay()){
                        SessionManager sessionManager = new SessionManager(context);
                        sessionManager.forceLogout(context);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This step has its own try block, so an exception in the logout check above does not
            // skip restarting tracking and the alarms.
            try {
                if (RealmController.getPrivileges().isLiveTrackView() && new SessionManager(context).getTrackingStatus() && RealmController.isLoggedIn()) {
                    if (!Config.isMyServiceRunning(context, TrackingService.class)){
                        // From Android O a receiver must use startForegroundService, which
                        // requires the service to call startForeground promptly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(new Intent(context, TrackingService.class));
                        } else {
                            context.startService(new Intent(context, TrackingService.class));
                        }
                    }

                }
                if (RealmController.isLoggedIn()) {

                    Intent intent1 = new Intent(context, AlarmReceiver.class);
                    // Request code 0 with no flags reuses any existing matching PendingIntent, so
                    // rescheduling replaces the earlier AlarmReceiver alarm instead of adding a
                    // second one.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, 0);
                    AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (manager != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // 300000 ms is five minutes. From Android M this is a one-shot alarm
                            // allowed to fire in Doze; older versions get an inexact alarm that
                            // repeats every five minutes starting now.
                            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 300000, pendingIntent);
                        } else {
                            manager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                                    System.currentTimeMillis(), 300000, pendingIntent);
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ComponentName serviceName = new ComponentName(context, TrackingService.class);
                        // Job id 1 runs TrackingService every five minutes, but only on an
                        // unmetered network while the device is idle. setPersisted keeps the job
                        // across reboots, which needs the boot-completed permission.
                        JobInfo jobInfo = new JobInfo.Builder(1, serviceName)
                                .setPeriodic(300000)
                                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                                .setPersisted(true)
                                .setRequiresDeviceIdle(true)
                                .build();
                        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                        if (scheduler != null)
                            scheduler.schedule(jobInfo);
                    }
                    Utils.setAutoLogout(context);
                    if (RealmController.isLoggedIn()) {
                        setFireBaseUpdate(context);
                    }

                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private void setFireBaseUpdate(Context context) {
        Calendar cal = Calendar.getInstance();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Request code 2 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for this
        // service, so repeated boots leave a single repeating alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, 2,
                new Intent(context, FireBaseLocationUpdateService.class), PendingIntent.FLAG_CANCEL_CURRENT);

        // The alarm fires right away, then every 5 * 60 * 1000 = 300000 ms; repeating alarms are
        // inexact on newer Android versions.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 5 * 60 * 1000, pendingIntent);
    }
}
