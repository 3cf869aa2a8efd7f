/*
 * Stores one state row, read from JSON by Gson through its @SerializedName keys and kept in Realm
 * keyed by id. The public methods route through realmGet$/realmSet$ accessors that touch the plain
 * fields, so a Realm proxy overriding them can serve stored values instead.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StateRealm extends RealmObject implements com_selvitia_toolyt_realmDB_tables_StateRealmRealmProxyInterface {
    @SerializedName("id")
    @PrimaryKey
    private int id;
    /**
     * countryId links the state to a country by number only, and nothing here checks that the
     * country exists.
     */
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("state_name")
    private String stateName;

    public StateRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The state id is the "id" primary key, and getStateId and setStateId are only renamed views
     * of it. Setting it on a managed object is therefore subject to Realm's ban on changing
     * primary keys.
     */
    public int getStateId() {
        return realmGet$id();
    }

    public void setStateId(int stateId) {
        realmSet$id(stateId);
    }

    public String getStateName() {
        return realmGet$stateName();
    }

    public void setStateName(String stateName) {
        realmSet$stateName(stateName);
    }

    public int getCountryId() {
        return realmGet$countryId();
    }

    public void setCountryId(int countryId) {
        realmSet$countryId(countryId);
    }

    @Override
    public int realmGet$countryId() {
        return countryId;
    }

    @Override
    public void realmSet$countryId(int value) {
        countryId = value;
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
    public String realmGet$stateName() {
        return stateName;
    }

    @Override
    public void realmSet$stateName(String value) {
        stateName = value;
    }
}
