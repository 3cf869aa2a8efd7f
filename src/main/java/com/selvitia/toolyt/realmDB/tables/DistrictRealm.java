/*
 * Maps one district from the JSON keys id, state_id and district_name into a Realm table keyed by
 * id.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DistrictRealm extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    /**
     * Keeps the state as a bare int rather than a link to another Realm object, so finding
     * districts by state means querying on this value.
     */
    @SerializedName("state_id")
    private int stateId;

    @SerializedName("district_name")
    private String districtName;

    public DistrictRealm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }
}
