/*
 * Holds one visit-details result: a status int, the visit itself, three lists of Realm table rows
 * and four more int values. Each field has a plain getter and setter with no checks, so any value,
 * null lists included, is stored and returned unchanged. Nothing in this class gives the ints a
 * meaning.
 */
package com.selvitia.toolyt.models;

import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;

import java.util.List;

public class GetVisitDetailsModel {
    /**
     * Package-private like every field here, so code in the same package can read or change it
     * without the accessors. It holds 0 until set.
     */
    int status;
    VisitDetailsModel visitDetails;
    /**
     * The setter keeps the list reference it is given and makes no copy, so later changes the
     * caller makes to that list show through the getter.
     */
    List<LeadStatusRealm> leadStatus;
    List<OpportunityStagesRealm> opportunityStages;
    List<VisitSubReasonRealm> visitSubReason;
    /**
     * This int and the three below start at 0 and change only through their setters or direct
     * same-package access.
     */
    int orderStatus;
    int opportunityStatus;
    int stockStatus;
    int formStatus;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public VisitDetailsModel getVisitDetails() {
        return visitDetails;
    }

    public void setVisitDetails(VisitDetailsModel visitDetails) {
        this.visitDetails = visitDetails;
    }

    public List<LeadStatusRealm> getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(List<LeadStatusRealm> leadStatus) {
        this.leadStatus = leadStatus;
    }

    public List<OpportunityStagesRealm> getOpportunityStages() {
        return opportunityStages;
    }

    public void setOpportunityStages(List<OpportunityStagesRealm> opportunityStages) {
        this.opportunityStages = opportunityStages;
    }

    public List<VisitSubReasonRealm> getVisitSubReason() {
        return visitSubReason;
    }

    public void setVisitSubReason(List<VisitSubReasonRealm> visitSubReason) {
        this.visitSubReason = visitSubReason;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOpportunityStatus() {
        return opportunityStatus;
    }

    public void setOpportunityStatus(int opportunityStatus) {
        this.opportunityStatus = opportunityStatus;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    public int getFormStatus() {
        return formStatus;
    }

    public void setFormStatus(int formStatus) {
        this.formStatus = formStatus;
    }
}
