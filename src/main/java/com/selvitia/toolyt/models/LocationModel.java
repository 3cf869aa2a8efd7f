/*
 * Carries one user's location fix and the labels shown with it, and turns it into a key-value map
 * for a Firebase Realtime Database write. @IgnoreExtraProperties lets Firebase drop stored keys
 * that match no field when reading.
 */
package com.selvitia.toolyt.models;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class LocationModel {

    public String user_id,userName, company_id, details, date, latitude, longitude, color, time, totalDistance;

    public LocationModel(String user_id, String userName, String company_id, String details, String date, String latitude,
                         String longitude,  String color, String time, String totalDistance) {

        this.user_id = user_id;
        this.userName = userName;
        this.company_id = company_id;
        this.details = details;
        this.date = date;
        this.latitude = latitude;
        this.longitude = longitude;
        this.color = color;
        this.time = time;
        this.totalDistance = totalDistance;
    }

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("user_id", user_id);
        result.put("user_name", userName);
        result.put("company_id", company_id);
        result.put("details", details);
        result.put("date", date);
        result.put("latitude", latitude);
        result.put("longitude", longitude);
        result.put("color", color);
        result.put("time",time);
        result.put("total_distance", totalDistance);
        return result;
    }
}
