/*
 * Read-only record of a contact filled by Gson: each field takes the JSON key in its
 * @SerializedName, and the getters return the stored values unchanged. contactId identifies the
 * person, while customerId ties the contact to its customer; both are long.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One contact person in the contacts list, with the customer they belong to.
 */
public class ContactsModel {

    @SerializedName("contact_id")
    @Expose
    private long contactId;

    @SerializedName("contact_name")
    @Expose
    private String contactName;

    @SerializedName("customer_id")
    @Expose
    private long customerId;

    @SerializedName("designation")
    @Expose
    private String designation;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Email and phone are text as sent. An absent key leaves them null, so anything that dials or
     * mails must check first.
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * 1 when the contact is marked as a favourite.
     */
    @SerializedName("is_favourite")
    @Expose
    private int isFavourite;

    public long getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsFavourite() {
        return isFavourite;
    }
}
