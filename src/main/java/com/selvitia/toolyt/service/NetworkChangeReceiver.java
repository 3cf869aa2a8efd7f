/*
 * Runs on connectivity broadcasts. It first signs the user out when the stored sign-in is not from
 * today. Then, if the device is online, it starts the services that send pending customer data,
 * saved sign-in records and live tracking.
 */
package com.selvitia.toolyt.service;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.SessionManager;


/**
 * startWakefulService holds a wake lock for each started service until that service calls
 * completeWakefulIntent with its intent.
 */
public class NetworkChangeReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The try covers only the logout check, so an error there still lets the sync steps below
        // run.
        try {
            if(RealmController.isLoggedIn()) {
                // A sign-in from any other day forces logout.
                if (RealmController.isLoginFromAnotherDay()) {
                    SessionManager sessionManager = new SessionManager(context);
                    sessionManager.forceLogout(context);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if(Config.isOnline(context)) {
            if (RealmController.isLoggedIn() && (RealmController.isCustomerSyncPending(1) || RealmController.isCustomerSyncPending(0))) {
                Intent mIntent = new Intent(context, AddLeadCustomerService.class);
                startWakefulService(context, mIntent);
            }
            // Sign-ins and sign-outs kept on the device are sent, signed in or not.
            if (!RealmController.getUnsyncLoginDetails().isEmpty()) {
                Intent offlineIntent = new Intent(context, OfflineDataService.class);
                startWakefulService(context, offlineIntent);
            }
            // TrackingService is started again only when it is already running, which sends it a
            // new start command; a stopped tracker stays stopped.
            if(RealmController.isLoggedIn() && Config.isMyServiceRunning(context, TrackingService.class)){
                Intent intent1 = new Intent(context, TrackingService.class);
                startWakefulService(context, intent1);
            }
        }
    }
}
