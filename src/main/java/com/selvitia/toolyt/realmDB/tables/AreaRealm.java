/*
 * Stores one area row in Realm with its id, the district it belongs to and its name, and Gson
 * fills the same fields from the JSON keys id, district_id and area_name through @SerializedName.
 * The public accessors forward to realmGet$ and realmSet$ methods that a managed Realm proxy
 * overrides, so callers should use them rather than the fields.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AreaRealm extends RealmObject implements com_selvitia_toolyt_realmDB_tables_AreaRealmRealmProxyInterface {

    @PrimaryKey
    @SerializedName("id")
    private int id;
    /**
     * A plain int rather than a Realm link, so finding the district means querying by this value;
     * JSON without district_id leaves it at 0.
     */
    @SerializedName("district_id")
    private int districtId;
    @SerializedName("area_name")
    private String areaName;

    public AreaRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getDistrictId() {
        return realmGet$districtId();
    }

    public void setDistrictId(int districtId) {
        realmSet$districtId(districtId);
    }

    public String getAreaName() {
        return realmGet$areaName();
    }

    public void setAreaName(String areaName) {
        realmSet$areaName(areaName);
    }


    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$districtId() {
        return districtId;
    }

    @Override
    public String realmGet$areaName() {
        return areaName;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$districtId(int districtId) {
        this.districtId = districtId;
    }

    @Override
    public void realmSet$areaName(String areaName) {
        this.areaName = areaName;
    }
}
