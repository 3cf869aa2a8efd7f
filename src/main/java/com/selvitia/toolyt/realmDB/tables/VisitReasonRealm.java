/*
 * Stores one visit reason as a Realm object keyed by an int id with a reasonName. Public accessors
 * delegate to the realmGet$/realmSet$ pair so they also work on managed proxies.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VisitReasonRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_VisitReasonRealmRealmProxyInterface {
    @PrimaryKey
    private int id;
    private String reasonName;


    /**
     * The Realm context is injected when this runs as part of Realm's proxy subclass.
     */
    public VisitReasonRealm() {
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

    public String getReasonName() {
        return realmGet$reasonName();
    }

    public void setReasonName(String reasonName) {
        realmSet$reasonName(reasonName);
    }


    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$reasonName() {
        return reasonName;
    }

    @Override
    public void realmSet$reasonName(String reasonName) {
        this.reasonName = reasonName;
    }
}
