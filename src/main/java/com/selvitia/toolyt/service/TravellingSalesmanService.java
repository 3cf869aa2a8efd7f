/*
 * Unbound service whose start command calls getBeetCustomers and then returns the base Service
 * result. onBind returns null, so clients cannot bind to it, and beatLocations is a list of
 * Location objects held by the service instance.
 */
package com.selvitia.toolyt.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TravellingSalesmanService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        getBeetCustomers();
        return super.onStartCommand(intent, flags, startId);
    }

    List<Location> beatLocations = new ArrayList<>();

    private void getBeetCustomers() {
    }

    private void sendRoute(List<Location> locationList) {
    }

    private String getOrder(List<Location> locationList) {
        return null;
    }
}
