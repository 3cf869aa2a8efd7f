/*
 * Holds countries, states, districts and areas from one response, each in a RealmList read from
 * the key of the same name.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.AreaRealm;
import com.selvitia.toolyt.realmDB.tables.CountryRealm;
import com.selvitia.toolyt.realmDB.tables.DistrictRealm;
import com.selvitia.toolyt.realmDB.tables.StateRealm;

import io.realm.RealmList;

public class LocationsResponse {
    /**
     * Each list is null when its key is missing. This class keeps the four lists separate and does
     * not check how their entries relate to one another.
     */
    @Expose
    @SerializedName("countries")
    private RealmList<CountryRealm> countries;
    @Expose
    @SerializedName("states")
    private RealmList<StateRealm> states;
    @Expose
    @SerializedName("districts")
    private RealmList<DistrictRealm> districts;
    @Expose
    @SerializedName("areas")
    private RealmList<AreaRealm> areas;

    /**
     * Returns the held list itself, so changes through the returned list show in this object.
     */
    public RealmList<CountryRealm> getCountries() {
        return countries;
    }

    public void setCountries(RealmList<CountryRealm> countries) {
        this.countries = countries;
    }

    public RealmList<StateRealm> getStates() {
        return states;
    }

    public void setStates(RealmList<StateRealm> states) {
        this.states = states;
    }

    public RealmList<DistrictRealm> getDistricts() {
        return districts;
    }

    public void setDistricts(RealmList<DistrictRealm> districts) {
        this.districts = districts;
    }

    public RealmList<AreaRealm> getAreas() {
        return areas;
    }

    public void setAreas(RealmList<AreaRealm> areas) {
        this.areas = areas;
    }
}
