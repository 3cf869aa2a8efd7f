/*
 * Receiver that shows a notification and forces a logout when it fires during the minute 23:56
 * local time while a user is logged in. At any other minute it does nothing, and exceptions are
 * printed and dropped.
 */
package com.selvitia.toolyt.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.SessionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AlarmReceiverLogOut extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("HH:mm");
            Date date = Calendar.getInstance().getTime();

            // Parsing the fixed time and then formatting it again yields the same HH:mm text, so
            // the check below is a plain string match on hour and minute.
            Date logoutTime = df.parse("23:56");

            String formattedDate = df.format(date);
            String formattedLogoutTime = df.format(logoutTime);
            if (RealmController.isLoggedIn()) {
                // Logout happens only when the broadcast arrives within the minute 23:56; one
                // arriving at 23:57, for example, does nothing.
                if (formattedDate.equals(formattedLogoutTime)) {
                    NotificationService.showNotificationMessage(context, "Logout!!!", "Alarm triggered and you are being logged out");
                    Map<String, String> params = new HashMap<>();
                    params.put("force logout", "force logged out");
                    params.put("alarm", "triggered");
                    SessionManager sessionManager = new SessionManager(context);
                    sessionManager.forceLogout(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
