package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the visit scheduling form and slot requests: the status and the form fields.
 */
public class ScheduleVisits {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("fields")
    @Expose
    private List<CustomFieldsModel> customFields;

    public int getStatus() {
        return status;
    }

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }
}
