/*
 * Stores one visit mode (an int id and its name) as a Realm object that Gson can also fill from
 * JSON keys "id" and "visit_mode". Public accessors go through the realmGet$/realmSet$ pair, so
 * they work both on managed and unmanaged instances.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VisitModesRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_VisitModesRealmRealmProxyInterface {
    /**
     * The primary key must be unique. An id never set reads 0, so two such objects would clash on
     * that key.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;
    /**
     * Gson fills this from the JSON key "visit_mode", not from the field name.
     */
    @SerializedName("visit_mode")
    private String visitMode;


    /**
     * When Realm constructs its proxy subclass, the object context is injected here before any
     * accessor is used.
     */
    public VisitModesRealm() {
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

    public String getVisitMode() {
        return realmGet$visitMode();
    }

    public void setVisitMode(String visitMode) {
        realmSet$visitMode(visitMode);
    }


    /**
     * For an unmanaged instance these read and write the fields, and Realm's proxy overrides them
     * to reach the stored row.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$visitMode() {
        return visitMode;
    }

    @Override
    public void realmSet$visitMode(String visitMode) {
        this.visitMode = visitMode;
    }
}
