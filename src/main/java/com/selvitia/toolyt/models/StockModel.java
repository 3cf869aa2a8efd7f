package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer in the stock list. nearBy is set on the device for customers from the nearby list.
 */
public class StockModel {

    @SerializedName("customer_id")
    @Expose
    private long customerId;

    @SerializedName("customer_name")
    @Expose
    private String customerName;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * 1 for a customer, anything else a lead.
     */
    @SerializedName("status_type")
    @Expose
    private int statusType;

    private boolean nearBy;

    public long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAddress() {
        return address;
    }

    public int getStatusType() {
        return statusType;
    }

    public boolean isNearBy() {
        return nearBy;
    }

    public void setNearBy(boolean nearBy) {
        this.nearBy = nearBy;
    }
}
