/*
 * Records one location reading as a Realm row keyed by an int id. The row holds latitude and
 * longitude as strings, a free-text details value, a timestamp and a distance. No JSON names are
 * declared, so any Gson mapping uses the field names as they stand.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class FirebaseLocationRealm extends RealmObject {
    @PrimaryKey
    private int id;
    private String latitude;
    private String longitude;
    private String details;
    private Date timeStamp;
    /**
     * A boxed Double, so Realm stores it in a nullable column and a row can have no distance at
     * all, unlike a primitive double that defaults to 0.0.
     */
    private Double distance;

    public FirebaseLocationRealm() {
        super();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
}
