/*
 * Reads two lists from JSON, module labels under manageLabels and sub-labels under
 * manageSubLabels, and exposes them as labels and subLabels. Neither list has an initializer, so
 * either is null when its key is absent.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabelsModel {

    @Expose
    @SerializedName("manageLabels")
    private List<ModuleLabelModel> labels;

    @Expose
    @SerializedName("manageSubLabels")
    private List<ModuleSubLabelModel> subLabels;


    public List<ModuleLabelModel> getLabels() {
        return labels;
    }

    public void setLabels(List<ModuleLabelModel> labels) {
        this.labels = labels;
    }

    public List<ModuleSubLabelModel> getSubLabels() {
        return subLabels;
    }

    public void setSubLabels(List<ModuleSubLabelModel> subLabels) {
        this.subLabels = subLabels;
    }
}
