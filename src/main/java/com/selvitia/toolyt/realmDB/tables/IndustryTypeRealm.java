package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm table for industry types (sub-categories of an industry), keyed by id and grouped by
 * industryId. Parsed by Gson from the "industryTypes" lists.
 */
public class IndustryTypeRealm extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("industry_id")
    private int industryId;
    @SerializedName("category_industry_name")
    private String categoryIndustryName;

    public int getId() {
        return id;
    }

    public String getCategoryIndustryName() {
        return categoryIndustryName;
    }
}
