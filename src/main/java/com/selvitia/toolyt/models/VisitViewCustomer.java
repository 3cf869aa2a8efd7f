/*
 * Holds one customer record for a visit as returned in JSON: ids, names, status and lead status
 * codes, payment and delivery privilege values, and the customer's contacts and opportunities as
 * lists of Realm table types. The class has only fields and accessors and derives or checks
 * nothing.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;

import java.util.ArrayList;
import java.util.List;

public class VisitViewCustomer {

    /**
     * Two ids arrive separately, customerId from "customer_id" and id from "id"; they are distinct
     * fields and neither setter touches the other.
     */
    @Expose
    @SerializedName("customer_id")
    private int customerId;

    @Expose
    @SerializedName("company_name")
    private String companyName;

    @Expose
    @SerializedName("customer_name")
    private String customerName;

    /**
     * Primitive int: a JSON null or a missing "assigned_to_id" leaves 0 rather than failing.
     */
    @Expose
    @SerializedName("assigned_to_id")
    private int assignedToId;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("status_type")
    private int statusType;

    @Expose
    @SerializedName("lead_status_id")
    private int leadStatusId;

    /**
     * Payment and delivery privileges are kept as raw int codes; this class does not interpret
     * them.
     */
    @Expose
    @SerializedName("payment_privilege")
    private int paymentPrivilege;

    @Expose
    @SerializedName("delivery_privilege")
    private int deliveryPrivilege;

    /**
     * Package-private, unlike the other fields, so classes in this package can reach the lists
     * directly; the initial empty lists mean an absent key gives an empty list instead of null.
     */
    @Expose
    @SerializedName("contacts")
    List<ContactsRealm> contacts = new ArrayList<>();

    @Expose
    @SerializedName("opportunities")
    List<OpportunityListRealm> opportunities = new ArrayList<>();


    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getAssignedToId() {
        return assignedToId;
    }

    public void setAssignedToId(int assignedToId) {
        this.assignedToId = assignedToId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public List<ContactsRealm> getContacts() {
        return contacts;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show up here.
     */
    public void setContacts(List<ContactsRealm> contacts) {
        this.contacts = contacts;
    }

    public List<OpportunityListRealm> getOpportunities() {
        return opportunities;
    }

    public void setOpportunities(List<OpportunityListRealm> opportunities) {
        this.opportunities = opportunities;
    }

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
}
