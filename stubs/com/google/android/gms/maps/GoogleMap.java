// Stands in for Play services maps (play-services-maps): no map tiles here; the my-location layer
// hands on to the platform LocationManager (through the fused location stand-in).
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map: keeps its markers and camera; the my-location layer follows the device location. */
public class GoogleMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final FusedLocationProviderClient locationClient;
    private OnMyLocationChangeListener myLocationListener;
    private CameraUpdate camera;
    private boolean myLocationEnabled;

    private final LocationCallback myLocationLayer = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            if (myLocationListener != null) {
                myLocationListener.onMyLocationChange(result.getLastLocation());
            }
        }
    };

    GoogleMap(Context context) {
        locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    public boolean setMapStyle(MapStyleOptions style) {
        return style != null;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Turns the my-location layer on or off (needs the location permission, as the real one). */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !myLocationEnabled) {
            locationClient.requestLocationUpdates(LocationRequest.create(), myLocationLayer, null);
        } else if (!enabled && myLocationEnabled) {
            locationClient.removeLocationUpdates(myLocationLayer);
        }
        myLocationEnabled = enabled;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
