/*
 * Holds one payment method as an id and a name. There are no public accessors; reads and writes go
 * through the realmGet$/realmSet$ pairs, which a managed Realm proxy overrides to use the
 * database.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for order payment methods, keyed by id.
 */
public class OrderPaymentMethodsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxyInterface {

    @PrimaryKey
    private int id;
    /**
     * paymentDetailsName is the only value column and starts null on a new object.
     */
    private String paymentDetailsName;

    public OrderPaymentMethodsRealm() {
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
    public String realmGet$paymentDetailsName() {
        return paymentDetailsName;
    }

    @Override
    public void realmSet$paymentDetailsName(String value) {
        paymentDetailsName = value;
    }
}
