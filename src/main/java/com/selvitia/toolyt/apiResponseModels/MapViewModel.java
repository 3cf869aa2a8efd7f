/*
 * Holds a map-screen response. Gson fills a customer list, lead statuses and opportunity stages
 * from their JSON keys. Callers read and replace each list by reference through plain getters and
 * setters, with no logic in between.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.MapContentModel;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;

import java.util.ArrayList;
import java.util.List;

public class MapViewModel {
    @SerializedName("customers")
    @Expose
    List<MapContentModel>  customers;

    @SerializedName("leadStatus")
    @Expose
    private List<LeadStatusRealm> leadStatus = new ArrayList<>();
    private List<VisitSubReasonRealm> visitSubReason = new ArrayList<>();


    @SerializedName("opportunityStages")
    @Expose
   private List<OpportunityStagesRealm> opportunityStages = new ArrayList<>();

    public List<MapContentModel> getCustomers() {
        return customers;
    }

    public void setCustomers(List<MapContentModel> customers) {
        this.customers = customers;
    }

    public List<LeadStatusRealm> getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(List<LeadStatusRealm> leadStatus) {
        this.leadStatus = leadStatus;
    }

    public List<VisitSubReasonRealm> getVisitSubReason() {
        return visitSubReason;
    }

    public void setVisitSubReason(List<VisitSubReasonRealm> visitSubReason) {
        this.visitSubReason = visitSubReason;
    }

    public List<OpportunityStagesRealm> getOpportunityStages() {
        return opportunityStages;
    }

    public void setOpportunityStages(List<OpportunityStagesRealm> opportunityStages) {
        this.opportunityStages = opportunityStages;
    }
}
