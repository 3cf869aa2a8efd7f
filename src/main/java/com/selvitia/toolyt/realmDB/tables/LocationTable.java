/*
 * Holds the last known location as a Realm row: latitude and longitude as text, a text time stamp,
 * a details string and a float running distance. Callers fill it through the public setters, each
 * of which passes straight to its realmSet$ method, and read it back through the matching getters.
 * The id has a setter but no getter, so the key is only read through realmGet$id.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table holding a single row (id 1) with the last tracked location, its time stamp, the
 * location details string and the total distance travelled.
 */
public class LocationTable extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxyInterface {

    private String details;
    /**
     * A float keeps about seven significant digits: near a total of 10000 its step is about 0.001,
     * so adding anything below about 0.0005 leaves the total unchanged.
     */
    private float distance;
    /**
     * Primary key; writing a row with an id already stored replaces it only when the write is an
     * update, otherwise the insert fails.
     */
    @PrimaryKey
    private int id;
    /**
     * Coordinates are kept as strings, so parse them before doing any arithmetic.
     */
    private String latitude;
    private String longitude;
    private String timeStamp;

    /**
     * Realm needs this no-argument constructor; a proxy instance gets its object context injected.
     */
    public LocationTable() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Assign the key before the object is copied into Realm, since the primary key of a managed
     * row cannot be changed.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    public String getTimeStamp() {
        return realmGet$timeStamp();
    }

    public void setTimeStamp(String timeStamp) {
        realmSet$timeStamp(timeStamp);
    }

    public String getDetails() {
        return realmGet$details();
    }

    public void setDetails(String details) {
        realmSet$details(details);
    }

    public float getDistance() {
        return realmGet$distance();
    }

    /**
     * Replaces the stored total; adding a new step to it has to happen in the caller before this
     * call.
     */
    public void setDistance(float distance) {
        realmSet$distance(distance);
    }

    @Override
    public String realmGet$details() {
        return details;
    }

    @Override
    public void realmSet$details(String value) {
        details = value;
    }

    @Override
    public float realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(float value) {
        distance = value;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(String value) {
        latitude = value;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(String value) {
        longitude = value;
    }

    @Override
    public String realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public void realmSet$timeStamp(String value) {
        timeStamp = value;
    }
}
