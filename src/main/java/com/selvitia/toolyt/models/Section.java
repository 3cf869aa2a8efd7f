package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One section (tab) of a multi-section form. formValueId is the saved form entry of the section,
 * 0 until the section is first saved.
 */
public class Section {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("section_name")
    @Expose
    private String sectionName;

    @SerializedName("form_value_id")
    @Expose
    private long formValueId;

    public int getId() {
        return id;
    }

    public String getSectionName() {
        return sectionName;
    }

    public long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(long formValueId) {
        this.formValueId = formValueId;
    }
}
