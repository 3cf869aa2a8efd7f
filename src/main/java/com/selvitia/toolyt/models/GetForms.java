/*
 * Holds a forms list response: an int status, a nullable total count and three lists of FormsModel
 * entries.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetForms {
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * An Integer, so it stays null when absent, while status falls back to 0.
     */
    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    public List<FormsModel> getNewForms() {
        return newForms;
    }

    public void setNewForms(List<FormsModel> newForms) {
        this.newForms = newForms;
    }

    /**
     * The three lists carry no annotations. Default Gson fills them from keys named newForms,
     * addedForms and forms, and each stays null when its key is absent.
     */
    private List<FormsModel> newForms;


    public List<FormsModel> getAddedForms() {
        return addedForms;
    }

    public void setAddedForms(List<FormsModel> addedForms) {
        this.addedForms = addedForms;
    }

    private List<FormsModel> addedForms;

    public List<FormsModel> getForms() {
        return forms;
    }

    public void setForms(List<FormsModel> forms) {
        this.forms = forms;
    }

    private List<FormsModel> forms;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

}
