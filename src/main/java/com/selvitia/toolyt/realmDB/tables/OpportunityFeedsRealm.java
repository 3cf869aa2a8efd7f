/*
 * Persists one opportunity feed entry as a Realm row holding a message, its author and two
 * timestamps. The key is the opportunity id, so a store holds at most one feed row per
 * opportunity: a second row with the same id replaces the first under copyToRealmOrUpdate and
 * makes copyToRealm throw.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class OpportunityFeedsRealm extends RealmObject {

    @PrimaryKey
    private int opportunityId;
    private String message;
    /**
     * Text date kept beside createdDate; nothing here derives one from the other, so a writer must
     * set both.
     */
    private String date;
    private String createdPerson;
    private Date createdDate;

    public int getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(int opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreatedPerson() {
        return createdPerson;
    }

    public void setCreatedPerson(String createdPerson) {
        this.createdPerson = createdPerson;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
