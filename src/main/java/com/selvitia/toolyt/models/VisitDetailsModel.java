/*
 * Gson fills the two lists from a visit details reply, using the Realm table classes as element
 * types. The getters return the lists as parsed, null when a key is missing.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;

import java.util.List;

/**
 * The deals and contacts linked to a visit.
 */
public class VisitDetailsModel {

    @SerializedName("opportunities")
    @Expose
    private List<OpportunityListRealm> opportunities;

    @SerializedName("contacts")
    @Expose
    private List<ContactsRealm> contacts;

    public List<OpportunityListRealm> getOpportunities() {
        return opportunities;
    }

    public List<ContactsRealm> getContacts() {
        return contacts;
    }
}
