/*
 * Alarm receiver that starts TrackingService when the live-track privilege, the stored tracking
 * status and login all hold and the service is not already running. Any exception is printed and
 * dropped.
 */
package com.selvitia.toolyt.service;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.SessionManager;

public class AlarmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if(RealmController.getPrivileges().isLiveTrackView() && new SessionManager(context).getTrackingStatus() && RealmController.isLoggedIn()){
                if (!Config.isMyServiceRunning(context, TrackingService.class)){
                    Intent backgroundService = new Intent(context, TrackingService.class);
                    // startWakefulService holds a wake lock until the started service completes
                    // the wakeful intent.
                    startWakefulService(context,backgroundService);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
