package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The company's own name for one module (e.g. "Dealers" for customers), from the "manageLabels"
 * list saved at login.
 */
public class ModuleLabelModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("module_name")
    @Expose
    private String moduleName;

    @SerializedName("label_status")
    @Expose
    private int labelStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setLabelStatus(int labelStatus) {
        this.labelStatus = labelStatus;
    }
}
