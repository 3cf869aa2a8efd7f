package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer a task can be linked to ("viewCustomers" of TaskListResponse).
 */
public class TaskCustomers {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("customer_name")
    @Expose
    private String customer_name;

    public long getId() {
        return id;
    }

    public String getCustomer_name() {
        return customer_name;
    }
}
