/*
 * Stores a note message for an opportunity as a Realm row, with its author, a creation Date and a
 * reference id. Because opportunityId is the key, only one note per opportunity can be held;
 * saving another for the same id overwrites it under copyToRealmOrUpdate or throws under
 * copyToRealm.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class OpportunityNotesRealm extends RealmObject {

    @PrimaryKey
    private int opportunityId;
    private String message;
    private String createdPerson;
    /**
     * Accessed through getCreateDate and setCreateDate, not the createdDate names used by the
     * other tables here.
     */
    private Date createDate;
    private String referenceId;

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

    public String getCreatedPerson() {
        return createdPerson;
    }

    public void setCreatedPerson(String createdPerson) {
        this.createdPerson = createdPerson;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
