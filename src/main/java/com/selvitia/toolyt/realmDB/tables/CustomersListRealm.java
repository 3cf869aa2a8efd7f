/*
 * Holds one customer or lead row that Gson fills from JSON and Realm stores as a table keyed by
 * id. Most fields map to snake_case JSON keys through @SerializedName. Related contacts,
 * opportunities and lead statuses are held as RealmLists of other table classes. Fields without
 * annotations, such as isSelected, are still read and written by Gson under their own names unless
 * the Gson instance excludes fields that lack @Expose.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class CustomersListRealm extends RealmObject implements Serializable {

    /**
     * Gson reads this value from either "id" or "customer_id" and writes it back as "id". As the
     * Realm primary key it must be unique: inserting a second object with the same id fails with
     * copyToRealm and overwrites the row with copyToRealmOrUpdate. If the key is missing from the
     * JSON, the id stays at 0.
     */
    @SerializedName(alternate = {"customer_id"}, value = "id")
    @PrimaryKey
    private long id;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("company_id")
    private int companyId;

    @SerializedName("company_name")
    private String companyName;

    private String address;

    private String assignedToId;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("status_type")
    private int statusType;

    /**
     * Accepts "leadStatusId" or "lead_status_id" from JSON and writes "leadStatusId".
     */
    @SerializedName(alternate = {"lead_status_id"}, value = "leadStatusId")
    private int leadStatusId;

    /**
     * Unlike its neighbours this field is public, so code can change it directly as well as
     * through setLocation.
     */
    public String location;

    private String customId;

    private int leadOrCustomer;

    private boolean isNearBy;

    private int leadStage;

    public int getLeadClassification() {
        return leadClassification;
    }

    public void setLeadClassification(int leadClassification) {
        this.leadClassification = leadClassification;
    }

    @Expose
    @SerializedName("lead_classification")
    private int leadClassification;

    /**
     * Realm requires this no-argument constructor so it can build objects itself.
     */
    public CustomersListRealm() {
    }

    /**
     * Sets twelve fields. The others keep their defaults: leadStage, leadClassification,
     * taggedUserStatus and both privileges stay 0; isNearBy and isSelected stay false; comments
     * and the three lists stay null.
     */
    public CustomersListRealm(String location, long id, String customerName, int companyId, String companyName,
                              String address, String assignedToId, String imageUrl,
                              int statusType, int leadStatusId, String customId, int leadOrCustomer) {
        this.location = location;
        this.id = id;
        this.customerName = customerName;
        this.companyId = companyId;
        this.companyName = companyName;
        this.address = address;
        this.assignedToId = assignedToId;
        this.imageUrl = imageUrl;
        this.statusType = statusType;
        this.leadStatusId = leadStatusId;
        this.customId = customId;
        this.leadOrCustomer = leadOrCustomer;
    }

    public int getLeadStage() {
        return leadStage;
    }

    public void setLeadStage(int leadStage) {
        this.leadStage = leadStage;
    }

    @SerializedName("tagged_user_status")
    private int taggedUserStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getTaggedUserStatus() {
        return taggedUserStatus;
    }

    public void setTaggedUserStatus(int taggedUserStatus) {
        this.taggedUserStatus = taggedUserStatus;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAssignedToId() {
        return assignedToId;
    }

    public void setAssignedToId(String assignedToId) {
        this.assignedToId = assignedToId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public int getLeadStatusId() {
        return leadStatusId;
    }

    public void setLeadStatusId(int leadStatusId) {
        this.leadStatusId = leadStatusId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public int getLeadOrCustomer() {
        return leadOrCustomer;
    }

    public void setLeadOrCustomer(int leadOrCustomer) {
        this.leadOrCustomer = leadOrCustomer;
    }

    @Expose
    @SerializedName("payment_privilege")
    private int paymentPrivilege;

    public int getPaymentPrivilege() {
        return paymentPrivilege;
    }

    public void setPaymentPrivilege(int paymentPrivilege) {
        this.paymentPrivilege = paymentPrivilege;
    }

    public int getDeliveryPrivilege() {
        return deliveryPrivilege;
    }

    public void setDeliveryPrivilege(int deliveryPrivilege) {
        this.deliveryPrivilege = deliveryPrivilege;
    }

    @Expose
    @SerializedName("delivery_privilege")
    private int deliveryPrivilege;

    public RealmList<ContactsRealm> getContacts() {
        return contacts;
    }

    public void setContacts(RealmList<ContactsRealm> contacts) {
        this.contacts = contacts;
    }

    public RealmList<OpportunityListRealm> getOpportunities() {
        return opportunities;
    }

    public void setOpportunities(RealmList<OpportunityListRealm> opportunities) {
        this.opportunities = opportunities;
    }

    /**
     * Starts null rather than empty, so code reading getContacts on an unmanaged object built
     * here, or parsed from JSON without a "contacts" key, must handle null.
     */
    @Expose
    @SerializedName("contacts")
    RealmList<ContactsRealm> contacts = null;

    @Expose
    @SerializedName("opportunities")
    RealmList<OpportunityListRealm> opportunities = null;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @Expose
    @SerializedName("comments")
    private String comments;

    public boolean isNearBy() {
        return isNearBy;
    }

    public void setNearBy(boolean nearBy) {
        isNearBy = nearBy;
    }

    /**
     * A per-row selection flag with no annotation; Realm stores it like any other field.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Mapped to the camelCase key "leadStatus" rather than snake_case, and, like the other lists,
     * it starts null.
     */
    @Expose
    @SerializedName("leadStatus")
    RealmList<LeadStatusRealm> leadStatus = null;

    public RealmList<LeadStatusRealm> getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(RealmList<LeadStatusRealm> leadStatus) {
        this.leadStatus = leadStatus;
    }

}
