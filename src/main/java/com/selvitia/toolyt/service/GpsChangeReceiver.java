/*
 * Listens for location provider changes and shows a short toast on each matching broadcast. When
 * live tracking accuracy is set to 100 and GPSService accepts the network settings, it starts
 * location again through GPSService.
 */
package com.selvitia.toolyt.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.GPSService;

public class GpsChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // matches treats the text as a regular expression over the whole action, so the dots match
        // any character; the intent must carry an action, since a null one throws.
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            Toast.makeText(context, "in android.location.PROVIDERS_CHANGED", Toast.LENGTH_SHORT).show();
            if (RealmController.getLiveTrackingAccuracy() == 100 && GPSService.areNetworkSettingSatisfactory(context)) {
                GPSService gpsService = new GPSService(context);
                gpsService.enableLocation();
            }
        } else {
            if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                Toast.makeText(context, context.getString(R.string.location_setting_changes), Toast.LENGTH_SHORT).show();
                if (RealmController.getLiveTrackingAccuracy() == 100 && GPSService.areNetworkSettingSatisfactory(context)) {
                    GPSService gpsService = new GPSService(context);
                    gpsService.enableLocation();
                }
            }
        }
    }
}
