/*
 * Holds one payment mode as an id and a name. With no public accessors, reading or writing it goes
 * through the realmGet$/realmSet$ pairs that a managed Realm proxy overrides.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for order payment modes, keyed by id.
 */
public class OrderPayModesRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_OrderPayModesRealmRealmProxyInterface {

    /**
     * id is the primary key, so a second mode with the same id must be written as an update or
     * Realm rejects it.
     */
    @PrimaryKey
    private int id;
    private String paymentModeName;

    public OrderPayModesRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
    public String realmGet$paymentModeName() {
        return paymentModeName;
    }

    @Override
    public void realmSet$paymentModeName(String value) {
        paymentModeName = value;
    }
}
