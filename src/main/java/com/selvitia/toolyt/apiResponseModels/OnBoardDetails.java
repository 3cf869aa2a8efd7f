/*
 * An onboarding form response: the form id, title and rejection reason, plus two ordered lists of
 * CustomFieldsModel labels for the view form and the exit form. No field uses @Expose, so all of
 * them bind by their @SerializedName keys.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.CustomFieldsModel;

import java.util.List;

public class OnBoardDetails {

    /**
     * Gson calls a no-arg constructor when one exists, so fields not present in the JSON keep
     * their Java defaults (0 or null).
     */
    public OnBoardDetails() {
    }

    @SerializedName("form_id")
    private int formId;

    @SerializedName("rejection_reason")
    private String rejectionReason;

    /**
     * Filled from "viewFormLabelOrder", while exitFormOrder below comes from "exitFormLabelOrder".
     * Each is null when its key is missing.
     */
    @SerializedName("viewFormLabelOrder")
    private List<CustomFieldsModel> formDetails;
    @SerializedName("exitFormLabelOrder")
    private List<CustomFieldsModel> exitFormOrder;

    @SerializedName("form_title")
    private String formTitle ;

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public List<CustomFieldsModel> getFormDetails() {
        return formDetails;
    }

    public void setFormDetails(List<CustomFieldsModel> formDetails) {
        this.formDetails = formDetails;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public List<CustomFieldsModel> getExitFormOrder() {
        return exitFormOrder;
    }

    public void setExitFormOrder(List<CustomFieldsModel> exitFormOrder) {
        this.exitFormOrder = exitFormOrder;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }
}
