package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm table for the nearby place types of the map options (privileges "mapOptions"),
 * keyed by their position in that list.
 */
public class NearByPlaces extends RealmObject {

    @PrimaryKey
    private int id;
    private String nearByTypes;

    public void setId(int id) {
        this.id = id;
    }

    public void setNearByTypes(String nearByTypes) {
        this.nearByTypes = nearByTypes;
    }
}
