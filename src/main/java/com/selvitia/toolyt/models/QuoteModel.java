/*
 * Carries one quote as read from JSON through Gson. It holds the amount, description, assignee and
 * creator ids and names, opportunity link, series number, status, closing date, template and
 * document names, and the company currency symbol. Values are stored as received; dates and status
 * stay strings, and the getters and setters do no parsing or checks.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuoteModel {

    /**
     * amount and description have no SerializedName, so Gson matches them by their field names;
     * amount is a float, so large or fractional totals may lose precision.
     */
    private float amount;

    /**
     * Ids stay 0 when the JSON omits them, which the getters cannot tell apart from a real 0.
     */
    @SerializedName("assigned_to")
    private int assignedTo;

    @SerializedName("created_by")
    private int createdBy;

    private String description;

    @SerializedName("assigned_person")
    private String assignedPerson;

    @SerializedName("created_person")
    private String createdPerson;

    /**
     * The only field marked Expose; if the Gson instance excludes fields without Expose, this is
     * the only field read or written.
     */
    @Expose
    @SerializedName("company_currency_symbol")
    private String companyCurrencySymbol;

    public String getQuoteSeriesNo() {
        return quoteSeriesNo;
    }

    public void setQuoteSeriesNo(String quoteSeriesNo) {
        this.quoteSeriesNo = quoteSeriesNo;
    }

    @SerializedName("quote_series_no")
    private String quoteSeriesNo;

    public String getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(String quoteStatus) {
        this.quoteStatus = quoteStatus;
    }

    @SerializedName("quote_status")
    private String quoteStatus;

    public String getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    /**
     * Kept as the raw string from JSON; no date format is applied here.
     */
    @SerializedName("closing_date")
    private String closingDate;

    @SerializedName("template_doc")
    private String templateDoc;

    public String getTemplateDoc() {
        return templateDoc;
    }

    public void setTemplateDoc(String templateDoc) {
        this.templateDoc = templateDoc;
    }

    @SerializedName("doc_name")
    private String docName;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    @SerializedName("opportunity_name")
    private String opportunityName;

    /**
     * Opportunity id pairs with opportunityName above; both come straight from their JSON keys
     * with no check that they agree.
     */
    @SerializedName("opportunity_id")
    private int opportunityId;

    public String getAssignedPerson() {
        return assignedPerson;
    }

    public void setAssignedPerson(String assignedPerson) {
        this.assignedPerson = assignedPerson;
    }

    public String getCreatedPerson() {
        return createdPerson;
    }

    public void setCreatedPerson(String createdPerson) {
        this.createdPerson = createdPerson;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(int assignedTo) {
        this.assignedTo = assignedTo;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public int getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(int opportunityId) {
        this.opportunityId = opportunityId;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCompanyCurrencySymbol() {
        return companyCurrencySymbol;
    }

    public void setCompanyCurrencySymbol(String companyCurrencySymbol) {
        this.companyCurrencySymbol = companyCurrencySymbol;
    }
}
