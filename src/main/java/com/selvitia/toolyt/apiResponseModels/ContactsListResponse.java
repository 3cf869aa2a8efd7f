/*
 * Holds contact data returned by the API. This covers a page of contacts with a total count, one
 * contact's details with its call history and notes, and a customers string read by its field
 * name.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.CallLogModel;
import com.selvitia.toolyt.models.ContactsModel;
import com.selvitia.toolyt.models.ContactsNotesModel;

import java.util.ArrayList;
import java.util.List;

public class ContactsListResponse {

    @SerializedName("contacts")
    private ArrayList<ContactsModel> contactsModelList;
    /**
     * Status is an int here, unlike the String status in other responses, so a non-numeric status
     * in the JSON makes Gson fail the parse.
     */
    @Expose
    @SerializedName("status")
    private int status;
    private int totalCount;

    private String customers;

    /**
     * The JSON keys contacts, contact_details and callHistories map to differently named fields,
     * so the accessor names do not match the wire format.
     */
    @SerializedName("contact_details")
    private ContactsModel contact;
    @Expose
    @SerializedName("callHistories")
    private List<CallLogModel> callLogs;
    /**
     * Starts as an empty list, so getNotes returns an empty list instead of null when the notes
     * key is absent; an explicit JSON null still replaces it.
     */
    @Expose
    @SerializedName("notes")
    private List<ContactsNotesModel> notes = new ArrayList<>();

    public String getCustomers() {
        return customers;
    }

    public void setCustomers(String customers) {
        this.customers = customers;
    }

    public ArrayList<ContactsModel> getContactsModelList() {
        return contactsModelList;
    }

    public void setContactsModelList(ArrayList<ContactsModel> contactsModelList) {
        this.contactsModelList = contactsModelList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ContactsModel getContact() {
        return contact;
    }

    public void setContact(ContactsModel contact) {
        this.contact = contact;
    }

    public List<CallLogModel> getCallLogs() {
        return callLogs;
    }

    public void setCallLogs(List<CallLogModel> callLogs) {
        this.callLogs = callLogs;
    }

    public List<ContactsNotesModel> getNotes() {
        return notes;
    }

    public void setNotes(List<ContactsNotesModel> notes) {
        this.notes = notes;
    }
}
