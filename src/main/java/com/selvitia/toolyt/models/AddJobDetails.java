/*
 * Gson data holder with three lists: custom fields, products typed as the Realm table class, and
 * job statuses. Each list is mapped from its own JSON key.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.List;

public class AddJobDetails {

    /**
     * Mapped from "viewFormLabelOrder". None of the three lists has a default value, so each stays
     * null when its key is missing from the JSON.
     */
    @SerializedName("viewFormLabelOrder")
    List<CustomFieldsModel> customFields;

    @SerializedName("customerProducts")
    List<ProductsRealm> products;

    @SerializedName("jobStatus")
    List<JobsStatusModel> jobStatuses;

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }

    public List<ProductsRealm> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsRealm> products) {
        this.products = products;
    }

    public List<JobsStatusModel> getJobStatuses() {
        return jobStatuses;
    }

    public void setJobStatuses(List<JobsStatusModel> jobStatuses) {
        this.jobStatuses = jobStatuses;
    }
}
