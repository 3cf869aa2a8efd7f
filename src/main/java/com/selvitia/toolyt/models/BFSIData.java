/*
 * Read-only record of an assignment id, a customer id, a company name and a status. With no
 * annotations, Gson fills it by matching the snake_case field names.
 */
package com.selvitia.toolyt.models;

public class BFSIData {

    private int assigned_to_id;
    private long customer_id;
    private String company_name;
    private int status;

    public int getAssigned_to_id() {
        return assigned_to_id;
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getStatus() {
        return status;
    }
}
