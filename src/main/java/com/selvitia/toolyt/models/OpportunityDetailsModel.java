/*
 * Gathers what one opportunity detail reply returns: the opportunity row, its stage history and
 * stage list, products, notes, activities, custom form fields, documents, menu options, product
 * categories and a set of integer switches. Gson fills the annotated fields from the keys named in
 * @SerializedName. A Gson built to require @Expose skips the unannotated fields, which then hold
 * data only through their setters. Lists that start as empty ArrayLists survive a missing key,
 * while the rest stay null.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityStagesRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.ArrayList;
import java.util.List;

public class OpportunityDetailsModel {

    @Expose
    @SerializedName("opportunity")
    OpportunityListRealm opportunity;
    @Expose
    @SerializedName("history")
    OpportunityHistoryModel history;
    /**
     * The key is stages while the field and accessors say opportunityStages; the field can be
     * renamed freely, but the key string must stay as the reply sends it.
     */
    @Expose
    @SerializedName("stages")
    List<OpportunityStagesRealm> opportunityStages;
    /**
     * Starts as an empty list, so a reply lacking products still gives callers a list to iterate.
     * A key present with an explicit null value replaces it with null.
     */
    @Expose
    @SerializedName("products")
    private List<ProductsRealm> products = new ArrayList<>();
    @Expose
    @SerializedName("remainingProducts")
    private List<ProductsRealm> remainingProducts = new ArrayList<>();
    /**
     * closeDateStatus, stageStatus and orderValueStatus are plain ints, so each reads 0 when its
     * key is absent; a missing flag cannot be told apart from an explicit 0.
     */
    @Expose
    @SerializedName("closeDateStatus")
    int closeDateStatus;
    @Expose
    @SerializedName("stageStatus")
    int stageStatus;
    @Expose
    @SerializedName("orderValueStatus")
    int orderValueStatus;
    @Expose
    @SerializedName("notes")
    private List<OpportunityNotesModel> notes = new ArrayList<>();
    @Expose
    @SerializedName("activityContent")
    private List<OpportunityActivityModel> activities = new ArrayList<>();
    /**
     * Unlike the initialized lists above, customFields is null when viewFormLabelOrder is missing.
     */
    @Expose
    @SerializedName("viewFormLabelOrder")
    private List<CustomFieldsModel> customFields;
    @Expose
    @SerializedName("quoteStatus")
    private int quoteStatus;
    private List<QuoteModel> quotes;
    private List<MyUsersRealm> quoteUsers;
    private List<OpportunityListRealm> quoteOpportunities;
    @Expose
    @SerializedName("documents")
    private List<DocumentModel> opportunityDocuments;
    @Expose
    @SerializedName("lost_won_reason_status")
    private int lostWonReasonStatus;
    /**
     * formStatus also lacks annotations and, under that same Gson setting, stays 0 unless
     * setFormStatus is called.
     */
    private int formStatus;
    @Expose
    @SerializedName("reOpenLabel")
    private String reOpenLabel;
    @Expose
    @SerializedName("menus")
    private List<SideMenuMoreOptionRealm> moreMenus;
    /**
     * Named viewCategory although the key is productCategory; starts empty like the other
     * initialized lists.
     */
    @Expose
    @SerializedName("productCategory")
    private List<ProductCategoryModel> viewCategory = new ArrayList<>();
    @Expose
    @SerializedName("productPricingStatus")
    private int productPricingStatus;
    @Expose
    @SerializedName("dealForCustomerOrLeadStatus")
    private int dealForCustomerOrLeadStatus;
    /**
     * This key is in snake case, unlike most keys in this class, and must be kept exactly as
     * written.
     */
    @Expose
    @SerializedName("category_selection_enabled_status")
    private int categorySelectionEnabledStatus;
    /**
     * Boxed Integer rather than int, so an absent totalCount reads null instead of 0. Unboxing the
     * getter's result, as in int n = getTotalCount(), then throws NullPointerException.
     */
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;

    //CONTROL PARAM
    @Expose
    @SerializedName("status")
    public int status;
    /**
     * Has no annotations, so like formStatus it sits outside Gson's exposed set and reads 0 until
     * setApprovalFormStatus is called.
     */
    private int approvalFormStatus;


    /**
     * reOpenLabel has a getter but no setter, so within this class only Gson writes it, from the
     * reOpenLabel key.
     */
    public String getReOpenLabel() {
        return reOpenLabel;
    }

    public int getOrderValueStatus() {
        return orderValueStatus;
    }

    public void setOrderValueStatus(int orderValueStatus) {
        this.orderValueStatus = orderValueStatus;
    }

    public int getCloseDateStatus() {
        return closeDateStatus;
    }

    public void setCloseDateStatus(int closeDateStatus) {
        this.closeDateStatus = closeDateStatus;
    }

    public int getStageStatus() {
        return stageStatus;
    }

    public void setStageStatus(int stageStatus) {
        this.stageStatus = stageStatus;
    }

    public OpportunityListRealm getOpportunity() {
        return opportunity;
    }

    public void setOpportunity(OpportunityListRealm opportunity) {
        this.opportunity = opportunity;
    }

    public OpportunityHistoryModel getHistory() {
        return history;
    }

    public void setHistory(OpportunityHistoryModel history) {
        this.history = history;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller alter this model's
     * state.
     */
    public List<ProductsRealm> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsRealm> products) {
        this.products = products;
    }

    public List<ProductsRealm> getRemainingProducts() {
        return remainingProducts;
    }

    public void setRemainingProducts(List<ProductsRealm> remainingProducts) {
        this.remainingProducts = remainingProducts;
    }

    public List<OpportunityNotesModel> getNotes() {
        return notes;
    }

    public void setNotes(List<OpportunityNotesModel> notes) {
        this.notes = notes;
    }

    public List<OpportunityActivityModel> getActivities() {
        return activities;
    }

    public void setActivities(List<OpportunityActivityModel> activities) {
        this.activities = activities;
    }

    public List<OpportunityStagesRealm> getOpportunityStages() {
        return opportunityStages;
    }

    public void setOpportunityStages(List<OpportunityStagesRealm> opportunityStages) {
        this.opportunityStages = opportunityStages;
    }

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }

    public int getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(int quoteStatus) {
        this.quoteStatus = quoteStatus;
    }

    public int getFormStatus() {
        return formStatus;
    }

    public void setFormStatus(int formStatus) {
        this.formStatus = formStatus;
    }

    public List<QuoteModel> getQuotes() {
        return quotes;
    }

    public void setQuotes(List<QuoteModel> quotes) {
        this.quotes = quotes;
    }

    public List<MyUsersRealm> getQuoteUsers() {
        return quoteUsers;
    }

    public void setQuoteUsers(List<MyUsersRealm> quoteUsers) {
        this.quoteUsers = quoteUsers;
    }

    public List<OpportunityListRealm> getQuoteOpportunities() {
        return quoteOpportunities;
    }

    public void setQuoteOpportunities(List<OpportunityListRealm> quoteOpportunities) {
        this.quoteOpportunities = quoteOpportunities;
    }

    public List<DocumentModel> getOpportunityDocuments() {
        return opportunityDocuments;
    }

    public void setOpportunityDocuments(List<DocumentModel> opportunityDocuments) {
        this.opportunityDocuments = opportunityDocuments;
    }

    public int getLostWonReasonStatus() {
        return lostWonReasonStatus;
    }

    public void setLostWonReasonStatus(int lostWonReasonStatus) {
        this.lostWonReasonStatus = lostWonReasonStatus;
    }

    public List<SideMenuMoreOptionRealm> getMoreMenus() {
        return moreMenus;
    }

    public void setMoreMenus(List<SideMenuMoreOptionRealm> moreMenus) {
        this.moreMenus = moreMenus;
    }

    public List<ProductCategoryModel> getViewCategory() {
        return viewCategory;
    }

    public void setViewCategory(List<ProductCategoryModel> viewCategory) {
        this.viewCategory = viewCategory;
    }

    public int getProductPricingStatus() {
        return productPricingStatus;
    }

    public void setProductPricingStatus(int productPricingStatus) {
        this.productPricingStatus = productPricingStatus;
    }

    public int getDealForCustomerOrLeadStatus() {
        return dealForCustomerOrLeadStatus;
    }

    public void setDealForCustomerOrLeadStatus(int dealForCustomerOrLeadStatus) {
        this.dealForCustomerOrLeadStatus = dealForCustomerOrLeadStatus;
    }

    public int getCategorySelectionEnabledStatus() {
        return categorySelectionEnabledStatus;
    }

    public void setCategorySelectionEnabledStatus(int categorySelectionEnabledStatus) {
        this.categorySelectionEnabledStatus = categorySelectionEnabledStatus;
    }

    /**
     * Returns the public status field, which callers may also read or write directly; both paths
     * see the same value.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public int getApprovalFormStatus() {
        return approvalFormStatus;
    }

    public void setApprovalFormStatus(int approvalFormStatus) {
        this.approvalFormStatus = approvalFormStatus;
    }
}
