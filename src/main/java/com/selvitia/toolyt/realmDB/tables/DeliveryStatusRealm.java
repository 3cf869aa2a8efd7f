/*
 * Holds one delivery status as an id, a name and an int value, stored in Realm keyed by id. It is
 * Serializable, so it can be passed where Java serialization is expected.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class DeliveryStatusRealm extends RealmObject implements Serializable {
    @PrimaryKey
    private int id;
    private String deliveryStatusName;
    private int deliveryStatusValue;

    public DeliveryStatusRealm() {
    }

    /**
     * Builds an unmanaged object with all three fields set. It reaches the database only after
     * being copied into a Realm, and a second copy with the same id conflicts on the primary key.
     */
    public DeliveryStatusRealm(int id, String deliveryStatusName, int deliveryStatusValue) {
        this.id = id;
        this.deliveryStatusName = deliveryStatusName;
        this.deliveryStatusValue = deliveryStatusValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeliveryStatusName() {
        return deliveryStatusName;
    }

    public void setDeliveryStatusName(String deliveryStatusName) {
        this.deliveryStatusName = deliveryStatusName;
    }

    public int getDeliveryStatusValue() {
        return deliveryStatusValue;
    }

    public void setDeliveryStatusValue(int deliveryStatusValue) {
        this.deliveryStatusValue = deliveryStatusValue;
    }
}
