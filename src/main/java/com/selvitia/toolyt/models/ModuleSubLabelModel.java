/*
 * Holds one sub-label record from JSON: its id, the module id it belongs to, its display name and
 * an integer status, all filled by Gson through the @SerializedName keys.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleSubLabelModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("module_id")
    private int moduleId;

    @Expose
    @SerializedName("sub_label_name")
    private String subLabelName;

    /**
     * A primitive int, so a missing label_status reads as 0 and cannot be told apart from a sent
     * 0.
     */
    @Expose
    @SerializedName("label_status")
    private int labelStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getSubLabelName() {
        return subLabelName;
    }

    public void setSubLabelName(String subLabelName) {
        this.subLabelName = subLabelName;
    }

    public int getLabelStatus() {
        return labelStatus;
    }

    public void setLabelStatus(int labelStatus) {
        this.labelStatus = labelStatus;
    }
}
