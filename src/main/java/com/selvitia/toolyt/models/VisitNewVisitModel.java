/*
 * Gathers the lookup data for a new visit from one response: customers, visit modes, lead
 * statuses, the custom form fields and four integer status and stage codes. The customer, mode and
 * status lists hold Realm table types straight from JSON. Opportunity stages and visit sub-reasons
 * carry no Gson annotations, so they are parsed only when Gson matches field names and unexposed
 * fields are allowed.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;
import com.selvitia.toolyt.realmDB.tables.VisitModesRealm;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;

import java.util.ArrayList;
import java.util.List;

public class VisitNewVisitModel {

    /**
     * Initialised lists mean a key missing from the JSON yields an empty list that callers can
     * iterate without a null check; an explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("viewCustomers")
    private List<CustomersListRealm> viewCustomers = new ArrayList<>();

    @Expose
    @SerializedName("visitModes")
    private List<VisitModesRealm> visitModes = new ArrayList<>();

    @Expose
    @SerializedName("leadStatus")
    private List<LeadStatusRealm> leadStatus = new ArrayList<>();

    /**
     * Read from the "viewFormLabelOrder" key, not "customFields"; with no initializer it is null
     * when that key is absent, so callers must check before use.
     */
    @Expose
    @SerializedName("viewFormLabelOrder")
    private List<CustomFieldsModel> customFields;

    /**
     * These plain ints default to 0 when their keys are missing, so a sent 0 cannot be told apart
     * from an absent value.
     */
    @Expose
    @SerializedName("customer_status_type")
    private int customerStatusType;

    @Expose
    @SerializedName("customer_stage")
    private int customerStage;

    @Expose
    @SerializedName("lead_status_type")
    private int leadStatusType;

    @Expose
    @SerializedName("lead_stage")
    private int leadStage;

    private List<OpportunityStagesRealm> opportunityStages = new ArrayList<>();
    private List<VisitSubReasonRealm> visitSubReason = new ArrayList<>();

    public List<CustomersListRealm> getViewCustomers() {
        return viewCustomers;
    }

    public void setViewCustomers(List<CustomersListRealm> viewCustomers) {
        this.viewCustomers = viewCustomers;
    }

    public List<VisitModesRealm> getVisitModes() {
        return visitModes;
    }

    public void setVisitModes(List<VisitModesRealm> visitModes) {
        this.visitModes = visitModes;
    }

    public List<LeadStatusRealm> getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(List<LeadStatusRealm> leadStatus) {
        this.leadStatus = leadStatus;
    }

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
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

    public int getCustomerStatusType() {
        return customerStatusType;
    }

    public void setCustomerStatusType(int customerStatusType) {
        this.customerStatusType = customerStatusType;
    }

    public int getCustomerStage() {
        return customerStage;
    }

    public void setCustomerStage(int customerStage) {
        this.customerStage = customerStage;
    }

    public int getLeadStatusType() {
        return leadStatusType;
    }

    public void setLeadStatusType(int leadStatusType) {
        this.leadStatusType = leadStatusType;
    }

    public int getLeadStage() {
        return leadStage;
    }

    public void setLeadStage(int leadStage) {
        this.leadStage = leadStage;
    }
}
