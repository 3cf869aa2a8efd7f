/*
 * Gson fills this holder from a map reply, one JSON key per field as named in its annotation, and
 * the getters hand the values back unchanged. There are no setters, so the object stays as parsed.
 * The visits and deals lists use the Realm table classes VisitListRealm and OpportunityListRealm
 * as their element types.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;

import java.util.List;

/**
 * A customer shown on the map, with its visits and deals. location is "latitude,longitude" text
 * or empty.
 */
public class MapContentModel {

    /**
     * A long, so customer ids beyond the int range still fit.
     */
    @SerializedName("customer_id")
    @Expose
    private long customerId;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Stored as received; nothing in this class splits it or checks its form.
     */
    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Gson leaves this list null when the reply has no "visits" key, not an empty list.
     */
    @SerializedName("visits")
    @Expose
    private List<VisitListRealm> visits;

    @SerializedName("opportunities")
    @Expose
    private List<OpportunityListRealm> opportunities;

    public long getCustomerId() {
        return customerId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getImage() {
        return image;
    }

    public List<VisitListRealm> getVisits() {
        return visits;
    }

    public List<OpportunityListRealm> getOpportunities() {
        return opportunities;
    }
}
