/*
 * Maps one payment mode from the JSON keys id and pay_mode_type into a Realm table keyed by id.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExpensePaymentModesRealm extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("pay_mode_type")
    private String payModeType;

    public ExpensePaymentModesRealm() {
    }

    /**
     * Sets both fields at once for objects built in code rather than parsed by Gson; the id must
     * be unique among stored rows.
     */
    public ExpensePaymentModesRealm(int id, String payModeType) {
        this.id = id;
        this.payModeType = payModeType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPayModeType() {
        return payModeType;
    }

    public void setPayModeType(String payModeType) {
        this.payModeType = payModeType;
    }
}
