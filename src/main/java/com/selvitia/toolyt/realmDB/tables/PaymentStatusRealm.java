/*
 * Holds one payment status option: an id, a display name and an int value, with id as the primary
 * key. A row can be built in one step with the three-argument constructor or field by field with
 * the setters. Either way every write goes through realmSet$, so it reaches the database when the
 * object is a managed proxy. Only id and the name have public getters, and paymentStatusValue has
 * a public setter but no getter.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for order payment statuses, keyed by id (the order list filter).
 */
public class PaymentStatusRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxyInterface {

    @PrimaryKey
    private int id;
    private String paymentStatusName;
    /**
     * paymentStatusValue is stored apart from id, and the two may hold different numbers.
     */
    private int paymentStatusValue;

    public PaymentStatusRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets all three fields; an unmanaged object built here must still be copied into Realm to be
     * saved.
     */
    public PaymentStatusRealm(int id, String paymentStatusName, int paymentStatusValue) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$paymentStatusName(paymentStatusName);
        realmSet$paymentStatusValue(paymentStatusValue);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getPaymentStatusName() {
        return realmGet$paymentStatusName();
    }

    public void setPaymentStatusName(String paymentStatusName) {
        realmSet$paymentStatusName(paymentStatusName);
    }

    /**
     * There is no matching public getter; read the value back with realmGet$paymentStatusValue.
     */
    public void setPaymentStatusValue(int paymentStatusValue) {
        realmSet$paymentStatusValue(paymentStatusValue);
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
    public String realmGet$paymentStatusName() {
        return paymentStatusName;
    }

    @Override
    public void realmSet$paymentStatusName(String value) {
        paymentStatusName = value;
    }

    @Override
    public int realmGet$paymentStatusValue() {
        return paymentStatusValue;
    }

    @Override
    public void realmSet$paymentStatusValue(int value) {
        paymentStatusValue = value;
    }
}
