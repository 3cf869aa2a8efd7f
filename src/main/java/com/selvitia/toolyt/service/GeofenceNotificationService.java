/*
 * Turns geofence enter and exit events into a single status-bar notification naming the stores
 * involved. GeofenceTrasitionService starts it with a copy of that service's intent. It parses the
 * event, builds text such as "Entering Store A, Store B" from each geofence's request id, and
 * posts it under a fixed id with a tap action built by ToolytApp. The icon is chosen from the
 * running package name, and on Android 8.0 and later a channel is created first.
 */
package com.selvitia.toolyt.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ToolytApp;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class GeofenceNotificationService extends IntentService {
    /*The id of the notification*/
    public static final int GEOFENCE_NOTIFICATION_ID = 0;
    /*Tag for this class*/
    private static final String TAG = GeofenceNotificationService.class.getSimpleName();

    /**
     * The tag names IntentService's worker thread, where intents are handled one at a time.
     */
    public GeofenceNotificationService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        /*initialize GeofencingEvent*/
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        // An event with an error code ends here and posts nothing.
        if(geofencingEvent.hasError()){
            getErrorString(geofencingEvent.getErrorCode());
            return;
        }
        /*get session*/
        new SessionManager(this);

        int geofenceTrasition = geofencingEvent.getGeofenceTransition();
        // Dwell and any other transition types are ignored, so the status prefix is set for every
        // call made from here.
        if(geofenceTrasition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTrasition == Geofence.GEOFENCE_TRANSITION_EXIT){
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

            String details = getGeofenceTrasitionDetails(geofenceTrasition, triggeringGeofences);
            sendNotification(details);

        }

    }

    /*Gets transition details and returns them as a formatted string*/
    private String getGeofenceTrasitionDetails(int geofenceTransition, List<Geofence> triggeringGeofences){

        /*get the store name of each geofence triggered*/
        ArrayList<String> triggeringGeofencesList = new ArrayList<>();
        // Each request id must be a store id in decimal. An id like "12" adds store 12's name,
        // while an id that does not parse, or whose store lookup gives null, is skipped by the
        // catch. With no names left, the text is just "Entering " or "Exiting ".
        for(Geofence geofence : triggeringGeofences){
            try {
                triggeringGeofencesList.add(RealmController.getStore(Integer.parseInt(geofence.getRequestId())).getStoreName());
            } catch (NumberFormatException | NullPointerException e) {
            }
        }

        String status = null;
        if(geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER){
            status = "Entering ";
        }else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT){
            status = "Exiting ";
        }
        String details = status +TextUtils.join(", ", triggeringGeofencesList);
        return details;
    }

    /*Creates a notification as the result of a geofence transition*/
    private void sendNotification(String msg){
        // The notification id is fixed at 0, so each new event replaces the one still shown. The
        // PendingIntent also uses request code 0 with FLAG_UPDATE_CURRENT, so its extras are
        // swapped for the newest message.
        Log.i(TAG, "sendNotification: "+msg);

        /*intent to start the main activity*/
        Intent notificationIntent = ToolytApp.makeNotificationIntent(getApplicationContext(), msg);


        /*create a PendingIntent*/
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        /*Get an instance of the notification manager*/
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        /*Issue the notification*/
        mNotificationManager.notify(GEOFENCE_NOTIFICATION_ID, createNotification( msg, notificationPendingIntent));
    }

    /*creates and returns a notification object*/
    private Notification createNotification(String msg, PendingIntent notificationPendingIntent){

        /*pick the launcher icon of the installed app variant*/
        String packageName = getApplicationContext().getPackageName();

        // Default icon, kept for any package not listed below; names are compared ignoring case.
        int smallicon = R.drawable.ic_launcher;
        if (packageName.equalsIgnoreCase("com.toolyt.sfa")) {
            smallicon = R.drawable.ic_launcher;
        } else if (packageName.equalsIgnoreCase("com.toolyt.ion")) {
            smallicon = R.drawable.ic_launcher_ion;
        } else if (packageName.equalsIgnoreCase("com.selvitia.toolyt")) {
            smallicon = R.drawable.ic_launcher_selvitia;
        }else if (packageName.equalsIgnoreCase("com.toolyt.teamroll")) {
            smallicon = R.drawable.ic_launcher_teamroll;
        }else if (packageName.equalsIgnoreCase("com.toolyt.priyanka")) {
            smallicon = R.drawable.ic_launcher_priyanka;
        }

        String channelId = "geofence";
        // Channels exist only from Android 8.0 on. Creating a channel with an id that already
        // exists still leaves a single channel, so this may run for every event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager channelManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            channelManager.createNotificationChannel(new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The builder gets the same channel id, which Android 8.0 and later need to show the
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        /*Define the notification settings*/
        builder.setSmallIcon(smallicon);
        builder.setColor(Color.RED);
        builder.setContentTitle(msg);
        builder.setContentText(getString(R.string.app_name));
        builder.setContentIntent(notificationPendingIntent);
        // On Android 8.0 and later, the channel's importance and settings decide sound and
        // vibration instead of these defaults.
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        /*dismiss notification once the user touches it*/
        builder.setAutoCancel(true);
        return builder.build();
    }

    /*maps geofence error codes to their human-readable equivalent*/
    private static String getErrorString(int errorCode){
        switch (errorCode){
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return "GeoFence not available";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return "Too many GeoFences";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return "Too many pending intents";
            default:
                return "Unknown error.";
        }
    }
}
