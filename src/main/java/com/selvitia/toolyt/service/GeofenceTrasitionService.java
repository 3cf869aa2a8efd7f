/*
 * Reports a user leaving and re-entering a store's geofence to the server, and forwards every
 * event to GeofenceNotificationService for the on-screen notice. A session flag remembers whether
 * the user is inside: only an enter while outside, or an exit while inside, is sent. The flag is
 * flipped before the request and set back if the request fails. An exit adds an out-of-bounds
 * record; the next enter updates that record, by an id saved from a server answer, with the
 * distance between the exit and enter points. Nothing is sent unless someone is signed in.
 */
package com.selvitia.toolyt.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ToolytApp;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeofenceTrasitionService extends IntentService {
    /*The id of the notification*/
    public static final int GEOFENCE_NOTIFICATION_ID = 0;
    /*Tag for this class*/
    private static final String TAG = GeofenceTrasitionService.class.getSimpleName();
    /**
     * Static, so the latest enter and exit fixes outlive each intent and each service instance.
     */
    public static Location enterLocation;
    public static Location exitLocation;
    /**
     * Set just before updateStatus runs, telling it which of the two requests to build.
     */
    boolean isEnter = false;

    public GeofenceTrasitionService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // The store's geofence is added for this service only; the notification service gets each event from here.
        startService(new Intent(intent).setClass(this, GeofenceNotificationService.class));
        /*initialize GeofencingEvent*/
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if(geofencingEvent.hasError()){
            String errorMessage = getErrorString(geofencingEvent.getErrorCode());
            Log.e(TAG, errorMessage);
            return;
        }
        /*get session*/
        final SessionManager sessionManager = new SessionManager(this);

        int geofenceTrasition = geofencingEvent.getGeofenceTransition();
        if(geofenceTrasition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTrasition == Geofence.GEOFENCE_TRANSITION_EXIT){
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

            if(RealmController.isLoggedIn()) {
                // A second enter while already flagged as inside, or an exit while outside, sends
                // nothing, so repeated events do not create repeated records.
                if (geofenceTrasition == Geofence.GEOFENCE_TRANSITION_ENTER && !sessionManager.isGeoEntered()) {
                    sessionManager.setGeofenceEntered(true);
                    // getTriggeringLocation is the fix that caused the event; it is stored before
                    // updateStatus reads it.
                    enterLocation = geofencingEvent.getTriggeringLocation();
                    isEnter = true;
                    updateStatus(triggeringGeofences);
                } else if (geofenceTrasition == Geofence.GEOFENCE_TRANSITION_EXIT && sessionManager.isGeoEntered()) {
                    sessionManager.setGeofenceEntered(false);
                    exitLocation = geofencingEvent.getTriggeringLocation();
                    isEnter = false;
                    updateStatus(triggeringGeofences);
                }
            }

        }

    }

    private void updateStatus(List<Geofence> triggeringGeofences) {
        String storeId = null;
        // Only the last triggering geofence's request id is sent, so with several geofences
        // crossed at once the others are not reported. With an empty list, store_id stays null.
        for(Geofence geofence : triggeringGeofences){
            storeId = geofence.getRequestId();
        }
        float distance = 0;
        if(enterLocation !=null && exitLocation!=null){
            // distanceTo gives meters. On an enter, enterLocation is the new fix and exitLocation
            // the previous exit, so leaving at one point and coming back 150 m away sends
            // out_distance "150.0". With no exit stored yet, the distance stays 0.
            distance = enterLocation.distanceTo(exitLocation);
        }
        String url = "";
        // Entering updates the open out-of-bounds record, and exiting adds one.
        if (isEnter){
            url = "app/update-user-out-of-bounds";
        }else{
            url = "app/add-user-out-of-bounds";
        }
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        params.put("store_or_location", String.valueOf(RealmController.getStoreOrLocationValue()));
        params.put("store_id", storeId);
        // Only the update request carries the record id, the distance and logout_or_not; the add
        // request sends just the company, user, store and store-or-location values.
        if (isEnter){
            params.put("out_bounds_id", String.valueOf(RealmController.getOutOfBoundId()));
            params.put("out_distance", String.valueOf(distance));
            params.put("logout_or_not", String.valueOf(1));
        }
        // Copied into a final local because the callback runs later, after another intent may have
        // changed isEnter.
        final boolean entering = isEnter;
        Call<StatusModel> callBack = RestClient.getInstance(GeofenceTrasitionService.this).updateGeoFence(url, params);
        callBack.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                if (response.isSuccessful()){
                  StatusModel statusModel = response.body();
                  // Status 1 stores the returned record id for both requests, so the next enter
                  // updates the record the last exit created. Any other status, or an empty body,
                  // keeps the flag as set.
                  if (statusModel!= null && statusModel.getStatus()==1){
                      RealmController.setOutOfBoundId(statusModel.getOutBoundsId());
                  }
                } else {
                    // An HTTP error answer flips the flag back to its state before this event.
                    new SessionManager(GeofenceTrasitionService.this).setGeofenceEntered(!entering);
                }
            }

            // A request that fails, here or with an error answer above, is not retried. The session
            // flag is set back, so the next transition of the same kind is sent instead.
            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                new SessionManager(GeofenceTrasitionService.this).setGeofenceEntered(!entering);
            }
        });
    }

    /*Gets transition details and returns them as a formatted string*/
    private String getGeofenceTrasitionDetails(int geofenceTransition, List<Geofence> triggeringGeofences){

        /*get the ID of each geofence triggered*/
        ArrayList<String> triggeringGeofencesList = new ArrayList<>();
        String geofenceId = null;
        for(Geofence geofence : triggeringGeofences){
            geofenceId = geofence.getRequestId();
            triggeringGeofencesList.add(geofence.getRequestId());
        }
        String status = null;
        if(geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER){
            status = "Entering ";
        }else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT){
            status = "Exiting ";
        }
        // Only the last geofence's store is named, after a comma: for example "Entering , Main
        // Store". A request id that is not a decimal number throws NumberFormatException out of
        // this method.
        String details = status +", "+(geofenceId!=null?RealmController.getStore(Integer.parseInt(geofenceId)).getStoreName():"");
        return details;
    }

    /*Creates a notification as the result of a geofence transition*/
    private void sendNotification(String msg){
        // Notification id 0, and PendingIntent request code 0 with FLAG_UPDATE_CURRENT, mean a
        // newer notice replaces the shown one and its intent extras.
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

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        /*Define the notification settings*/
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setColor(Color.RED);
        builder.setContentTitle(msg);
        builder.setContentText(getString(R.string.app_name));
        builder.setContentIntent(notificationPendingIntent);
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
