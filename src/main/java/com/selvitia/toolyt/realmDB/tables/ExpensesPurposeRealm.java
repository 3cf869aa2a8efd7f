/*
 * Maps one expense purpose, an int id and its purpose_type text, from JSON into a Realm row keyed
 * by that id.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExpensesPurposeRealm extends RealmObject{
    @SerializedName("id")
    @PrimaryKey
    private int id;
    @SerializedName("purpose_type")
    private String purposeType;

    public ExpensesPurposeRealm() {
    }

    /**
     * Builds a filled row directly in code; Realm itself uses the empty constructor.
     */
    public ExpensesPurposeRealm(int id, String purposeType) {
        this.id = id;
        this.purposeType = purposeType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPurposeType() {
        return purposeType;
    }

    public void setPurposeType(String purposeType) {
        this.purposeType = purposeType;
    }
}
