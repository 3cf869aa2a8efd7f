/*
 * Holds one decoded lead-details response: a status code and message, the customer record under
 * "customerDetails", and the lists around it such as activities, visits, notes, contacts,
 * opportunities, products, call histories and form field definitions, plus a set of integer
 * switches like quoteStatus and photoStatus. Gson fills the fields from the JSON keys named by
 * each @SerializedName. The getters and setters only read or replace a field, with no checks,
 * copying or derived values. Nothing here ties one field to another, so the meaning of each switch
 * value lies with the code that reads it.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;
import com.selvitia.toolyt.realmDB.tables.VisitSubReasonRealm;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Gson can create the
 * object through it, which runs the field initializers, so the lists given new ArrayList<>() start
 * empty rather than null, and a key missing from the JSON leaves them that way.
 */
public class LeadDetailsModel {

    /**
     * status is a primitive int, so a response without this key leaves it at 0, and a caller
     * cannot tell that apart from a sent 0.
     */
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * The JSON key "customerDetails" differs from the field name, so the field can be renamed
     * freely but the annotation value must keep matching the JSON.
     */
    @Expose
    @SerializedName("customerDetails")
    private LeadDetailsNew leadDetails;

    /**
     * Starts as an empty list, so getActivities returns an empty list rather than null when the
     * key is absent; setActivities can still replace it with null.
     */
    @Expose
    @SerializedName("activities")
    private List<ActivityModel> activities = new ArrayList<>();;

    @Expose
    @SerializedName("visits")
    private List<VisitListRealm> visits = new ArrayList<>();


    /**
     * Unlike most lists around it, moreMenus has no initializer, so it stays null when "menus" is
     * missing; customFields, statusCustomFields, profileCustomFields and callLogs behave the same
     * way.
     */
    @Expose
    @SerializedName("menus")
    private List<SideMenuMoreOptionRealm> moreMenus;

    @Expose
    @SerializedName("leadStatus")
    private List<LeadStatusRealm> leadStatus = new ArrayList<>();
;
    /**
     * The three CustomFieldsModel lists share one element type but come from separate keys,
     * "fields", "statusFormLabel" and "profileFormLabel", and are never merged here.
     */
    @Expose
    @SerializedName("fields")
    private List<CustomFieldsModel> customFields;

    @Expose
    @SerializedName("statusFormLabel")
    private List<CustomFieldsModel> statusCustomFields;

    @Expose
    @SerializedName("profileFormLabel")
    private List<CustomFieldsModel> profileCustomFields;



    @Expose
    @SerializedName("viewCategory")
    private List<ProductCategoryModel>viewCategory = new ArrayList<>();


    @Expose
    @SerializedName("notes")
    private List<NotesModel> notes = new ArrayList<>();

    /**
     * photos and documents are both PhotosModel, read from the keys "photos" and "documents"; each
     * is null when its key is absent.
     */
    @Expose
    @SerializedName("photos")
    private PhotosModel photos;
    @Expose
    @SerializedName("documents")
    private PhotosModel documents;

    /**
     * Read from "contacts", not from a key matching the field name.
     */
    @Expose
    @SerializedName("contacts")
    private List<ContactsRealm> customerContacts = new ArrayList<>();

    private List<QuoteModel> quotes;

    private List<MyUsersRealm> quoteUsers;

    private List<OpportunityListRealm> quoteOpportunities;

    @Expose
    @SerializedName("opportunities")
    private List<OpportunityListRealm> opportunities = new ArrayList<>();

    /**
     * The int switches from quoteStatus through customerTagStatus all default to 0 when their keys
     * are missing, so 0 also stands for a value that was not sent.
     */
    @Expose
    @SerializedName("quoteStatus")
    private int quoteStatus;

    @Expose
    @SerializedName("productRequiredStatus")
    private int productRequiredStatus;

    @Expose
    @SerializedName("hashtagStatus")
    private int hashtagStatus;

    @Expose
    @SerializedName("approvalFormStatus")
    private int approvalFormStatus;

    @Expose
    @SerializedName("formStatus")
    private int formStatus;

    @Expose
    @SerializedName("photoStatus")
    private int photoStatus;

    @Expose
    @SerializedName("documentStatus")
    private int documentStatus;

    @Expose
    @SerializedName("contactStatus")
    private int contactStatus;

    @Expose
    @SerializedName("jobEnableStatus")
    private int jobEnableStatus;

    @Expose
    @SerializedName("customer_tag_status")
    private int customerTagStatus;

    @Expose
    @SerializedName("callHistories")
    private List<CallLogModel> callLogs;

    @Expose
    @SerializedName("lead_score")
    private int leadScore;

    private List<VisitSubReasonRealm> visitSubReason = new ArrayList<>();

    private List<FormsModel> forms;

    /**
     * products and remainingProducts hold the same ProductsRealm type and both start empty; only
     * their keys keep them apart.
     */
    @Expose
    @SerializedName("products")
    private List<ProductsRealm> products = new ArrayList<>();;

    @Expose
    @SerializedName("remainingProducts")
    private List<ProductsRealm> remainingProducts = new ArrayList<>();;

    /**
     * totalCount is a boxed Integer, so it stays null when absent, unlike the int counters;
     * opportunityEnabledStatus below behaves the same way.
     */
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;

    @Expose
    @SerializedName("hashtag_details")
    private String hashtagDetails;

    @Expose
    @SerializedName("opportunityEnabledStatus")
    private Integer opportunityEnabledStatus;

    public int getLeadScore() {
        return leadScore;
    }

    public void setLeadScore(int leadScore) {
        this.leadScore = leadScore;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LeadDetailsNew getLeadDetails() {
        return leadDetails;
    }

    public void setLeadDetails(LeadDetailsNew leadDetails) {
        this.leadDetails = leadDetails;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * model; every list getter here works the same way.
     */
    public List<ActivityModel> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityModel> activities) {
        this.activities = activities;
    }

    public List<VisitListRealm> getVisits() {
        return visits;
    }

    public void setVisits(List<VisitListRealm> visits) {
        this.visits = visits;
    }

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

    public List<CustomFieldsModel> getStatusCustomFields() {
        return statusCustomFields;
    }

    public void setStatusCustomFields(List<CustomFieldsModel> statusCustomFields) {
        this.statusCustomFields = statusCustomFields;
    }

    public List<CustomFieldsModel> getProfileCustomFields() {
        return profileCustomFields;
    }

    public void setProfileCustomFields(List<CustomFieldsModel> profileCustomFields) {
        this.profileCustomFields = profileCustomFields;
    }

    public List<ProductCategoryModel> getViewCategory() {
        return viewCategory;
    }

    public void setViewCategory(List<ProductCategoryModel> viewCategory) {
        this.viewCategory = viewCategory;
    }

    public List<NotesModel> getNotes() {
        return notes;
    }

    public void setNotes(List<NotesModel> notes) {
        this.notes = notes;
    }

    public void setPhotos(PhotosModel photos) {
        this.photos = photos;
    }

    public PhotosModel getDocuments() {
        return documents;
    }

    public void setDocuments(PhotosModel documents) {
        this.documents = documents;
    }

    public List<ContactsRealm> getCustomerContacts() {
        return customerContacts;
    }

    public void setCustomerContacts(List<ContactsRealm> customerContacts) {
        this.customerContacts = customerContacts;
    }

    public List<OpportunityListRealm> getOpportunities() {
        return opportunities;
    }

    public void setOpportunities(List<OpportunityListRealm> opportunities) {
        this.opportunities = opportunities;
    }

    public int getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(int photoStatus) {
        this.photoStatus = photoStatus;
    }

    public int getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(int documentStatus) {
        this.documentStatus = documentStatus;
    }

    public int getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(int contactStatus) {
        this.contactStatus = contactStatus;
    }

    public int getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(int quoteStatus) {
        this.quoteStatus = quoteStatus;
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

    public int getFormStatus() {
        return formStatus;
    }

    public void setFormStatus(int formStatus) {
        this.formStatus = formStatus;
    }

    public List<VisitSubReasonRealm> getVisitSubReason() {
        return visitSubReason;
    }

    public void setVisitSubReason(List<VisitSubReasonRealm> visitSubReason) {
        this.visitSubReason = visitSubReason;
    }

    public List<SideMenuMoreOptionRealm> getMoreMenus() {
        return moreMenus;
    }

    public void setMoreMenus(List<SideMenuMoreOptionRealm> moreMenus) {
        this.moreMenus = moreMenus;
    }

    public int getCustomerTagStatus() {
        return customerTagStatus;
    }

    public void setCustomerTagStatus(int customerTagStatus) {
        this.customerTagStatus = customerTagStatus;
    }

    public List<CallLogModel> getCallLogs() {
        return callLogs;
    }

    public void setCallLogs(List<CallLogModel> callLogs) {
        this.callLogs = callLogs;
    }

    public List<FormsModel> getForms() {
        return forms;
    }

    public void setForms(List<FormsModel> forms) {
        this.forms = forms;
    }

    /**
     * May return null. Assigning the result to an int unboxes it, which throws
     * NullPointerException in that case.
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public String getHashtagDetails() {
        return hashtagDetails;
    }

    public void setHashtagDetails(String hashtagDetails) {
        this.hashtagDetails = hashtagDetails;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public PhotosModel getPhotos() {
        return photos;
    }

    /**
     * Has the same null case as getTotalCount when opportunityEnabledStatus was not sent.
     */
    public Integer getOpportunityEnabledStatus() {
        return opportunityEnabledStatus;
    }

    public void setOpportunityEnabledStatus(Integer opportunityEnabledStatus) {
        this.opportunityEnabledStatus = opportunityEnabledStatus;
    }

    public int getProductRequiredStatus() {
        return productRequiredStatus;
    }

    public void setProductRequiredStatus(int productRequiredStatus) {
        this.productRequiredStatus = productRequiredStatus;
    }

    public int getHashtagStatus() {
        return hashtagStatus;
    }

    public void setHashtagStatus(int hashtagStatus) {
        this.hashtagStatus = hashtagStatus;
    }

    public int getApprovalFormStatus() {
        return approvalFormStatus;
    }

    public void setApprovalFormStatus(int approvalFormStatus) {
        this.approvalFormStatus = approvalFormStatus;
    }

    public int getJobEnableStatus() {
        return jobEnableStatus;
    }

    public void setJobEnableStatus(int jobEnableStatus) {
        this.jobEnableStatus = jobEnableStatus;
    }
}
