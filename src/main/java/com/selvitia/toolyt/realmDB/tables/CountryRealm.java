package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm table for countries, keyed by id. Parsed by Gson from the "countries" list of the
 * locations and lead-details responses.
 */
public class CountryRealm extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("country_name")
    private String countryName;

    public int getId() {
        return id;
    }

    public String getCountryName() {
        return countryName;
    }
}
