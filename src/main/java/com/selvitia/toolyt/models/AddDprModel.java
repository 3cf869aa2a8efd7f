/*
 * Gson data holder that pairs a list of custom field definitions with one customisation object,
 * read and written through plain getters and setters.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddDprModel {

    /**
     * Read from the JSON key "fields", which differs from the field and getter names.
     */
    @SerializedName("fields")
    @Expose
    private List<CustomFieldsModel> customFields;

    /**
     * Filled from "dprCustomisation" and stays null when that key is absent.
     */
    @SerializedName("dprCustomisation")
    @Expose
    private DprCustomisationModel customisation;

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }

    public DprCustomisationModel getCustomisation() {
        return customisation;
    }

    public void setCustomisation(DprCustomisationModel customisation) {
        this.customisation = customisation;
    }
}
