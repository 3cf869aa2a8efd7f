/*
 * Wraps the "stores" array of a reply as a RealmList of StoresRealm rows; the list stays null when
 * the key is missing, so callers must check it before iterating.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.StoresRealm;

import io.realm.RealmList;

public class StoreListResponse {

    @Expose
    @SerializedName("stores")
    private RealmList<StoresRealm> stores = null;


    public RealmList<StoresRealm> getStores() {
        return stores;
    }

    public void setStores(RealmList<StoresRealm> stores) {
        this.stores = stores;
    }
}
