/*
 * Records one product line of an opportunity as a Realm row with its own id key, so many rows may
 * share an opportunityId. The product data is held as a single string in
 * opportunityProductDetails, with an operation code and an isModified flag stored beside it; this
 * class gives those two no meaning of its own.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class OpportunityProductsRealm extends RealmObject {

    @PrimaryKey
    private int id;
    private int opportunityId;
    private int opportunityProId;
    private String opportunityProductDetails;
    private Date createdDate;
    /**
     * A bare int with no checks here, so any value, including the default 0, is stored as given.
     */
    private int operation;
    /**
     * Exposed as isModified() and setModified(); it starts false on a new object.
     */
    private boolean isModified;
    private String referenceId;

    /**
     * Realm builds managed instances through a public no-argument constructor, so this must stay
     * even though it is empty.
     */
    public OpportunityProductsRealm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(int opportunityId) {
        this.opportunityId = opportunityId;
    }

    public int getOpportunityProId() {
        return opportunityProId;
    }

    public void setOpportunityProId(int opportunityProId) {
        this.opportunityProId = opportunityProId;
    }

    public String getOpportunityProductDetails() {
        return opportunityProductDetails;
    }

    public void setOpportunityProductDetails(String opportunityProductDetails) {
        this.opportunityProductDetails = opportunityProductDetails;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean modified) {
        isModified = modified;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
