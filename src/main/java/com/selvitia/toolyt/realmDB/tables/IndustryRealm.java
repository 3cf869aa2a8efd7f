/*
 * Stores one industry name with its company id as a Realm row, with the company_id and
 * industry_name JSON keys bound through Gson.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IndustryRealm extends RealmObject {
    /**
     * Without a SerializedName, Gson reads this from the JSON key "id", and Realm keeps one row
     * per value.
     */
    @PrimaryKey
    private int id;
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("industry_name")
    private String industryName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public IndustryRealm() {
        super();
    }
}
