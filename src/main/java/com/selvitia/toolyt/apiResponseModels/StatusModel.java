/*
 * Holds the fields of a general status reply as Gson maps them from JSON, with one plain getter
 * and setter per field and no other logic. Many different replies share this shape, so a given
 * reply tends to fill only a few fields and the rest keep their Java defaults: null for strings
 * and lists, 0 for numbers, false for the boolean. Fields without @Expose are still read by a
 * default Gson, but an instance built to exclude fields lacking that annotation skips them.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.NotesModel;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityNotesRealm;
import com.selvitia.toolyt.realmDB.tables.StoresRealm;

import java.util.List;

public class StatusModel {

    /**
     * Numeric code from the "status" key; it stays 0 when the key is absent, so a missing code
     * cannot be told apart from a code of 0.
     */
    @Expose
    @SerializedName("status")
    int status;

    @Expose
    @SerializedName("message")
    String message;

    /**
     * Read from the "allNotes" key, not "notes"; null when the reply carries no such array.
     */
    @Expose
    @SerializedName("allNotes")
    List<NotesModel> notes;

    @Expose
    @SerializedName("opportunityNotes")
    List<OpportunityNotesRealm> opportunityNotes;

    /**
     * Read from the "getCustomerContacts" key, which differs from the field name contacts.
     */
    @Expose
    @SerializedName("getCustomerContacts")
    List<ContactsRealm> contacts;


    @Expose
    @SerializedName("out_bounds_id")
    int outBoundsId;

    @Expose
    @SerializedName("sign_in_id")
    int signInId;

    @Expose
    @SerializedName("exit_form_or_not")
    int exitFormOrNot;

    @Expose
    @SerializedName("next_page")
    String nextPage;

    @SerializedName("customer_id")
    long customerId;

    /**
     * Has no annotations, so a default Gson reads it from a key literally named "isLead"; its
     * accessors are isLead and setLead.
     */
    boolean isLead;


    private List<StoresRealm> stores;

    @SerializedName("customer_name")
    String customerName;


    @SerializedName("status_type")
    int statusType;

    @Expose
    @SerializedName("base_url")
    String baseUrl;

    @Expose
    @SerializedName("otp")
    String otp;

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

    public List<NotesModel> getNotes() {
        return notes;
    }

    public void setNotes(List<NotesModel> notes) {
        this.notes = notes;
    }

    public List<OpportunityNotesRealm> getOpportunityNotes() {
        return opportunityNotes;
    }

    public void setOpportunityNotes(List<OpportunityNotesRealm> opportunityNotes) {
        this.opportunityNotes = opportunityNotes;
    }

    public List<ContactsRealm> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactsRealm> contacts) {
        this.contacts = contacts;
    }

    public int getSignInId() {
        return signInId;
    }

    public void setSignInId(int signInId) {
        this.signInId = signInId;
    }

    public List<StoresRealm> getStores() {
        return stores;
    }

    public void setStores(List<StoresRealm> stores) {
        this.stores = stores;
    }

    public boolean isLead() {
        return isLead;
    }

    public void setLead(boolean lead) {
        isLead = lead;
    }

    public int getExitFormOrNot() {
        return exitFormOrNot;
    }

    public void setExitFormOrNot(int exitFormOrNot) {
        this.exitFormOrNot = exitFormOrNot;
    }

    public int getOutBoundsId() {
        return outBoundsId;
    }

    public void setOutBoundsId(int outBoundsId) {
        this.outBoundsId = outBoundsId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
