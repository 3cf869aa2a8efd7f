/*
 * Wraps the reply so Gson can read its "customers" array straight into CustomersListRealm objects.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;

import java.util.List;

/**
 * Reply of app/get-customer-location: the user's customers with their locations.
 */
public class CustomersResponse {

    @SerializedName("customers")
    @Expose
    private List<CustomersListRealm> customers;

    /**
     * Null when the reply has no "customers" key.
     */
    public List<CustomersListRealm> getCustomers() {
        return customers;
    }
}
