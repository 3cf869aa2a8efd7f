/*
 * Holds one form entry decoded by Gson, carrying names, ids, a description, an icon address, an
 * approver, an update time and many int status fields, each with a plain getter and setter. No
 * method reads another field or checks a value, so any meaning of the int codes lives in the code
 * that reads them.
 */
package com.selvitia.toolyt.models.approval;

import com.google.gson.annotations.SerializedName;

public class Forms {

    /**
     * Each snake_case JSON key maps to a camelCase field, and renaming a field keeps the mapping
     * as long as its annotation stays.
     */
    @SerializedName("form_name")
    private String formName;
    /**
     * An absent key leaves an int field at 0, so a missing value cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("in_customer")
    private int inCustomer;
    /**
     * formValueId and formId are long, so ids above the int limit of 2147483647 still decode;
     * copying them into an int would truncate them.
     */
    @SerializedName("form_value_id")
    private long formValueId;
    @SerializedName("description")
    private String description;
    @SerializedName("form_id")
    private long formId;
    @SerializedName("in_lead")
    private int inLead;
    @SerializedName("approval_enable_status")
    private int approvalEnableStatus;
    /**
     * The JSON key is approval_form_icon while the field and accessors use imageUrl, so search by
     * the key when tracing where this value comes from.
     */
    @SerializedName("approval_form_icon")
    private String imageUrl;
    @SerializedName("multiple_entry")
    private int multipleEntry;
    @SerializedName("in_opportunity")
    private int inOpportunity;
    @SerializedName("approver_name")
    private String approverName;
    @SerializedName("status_changed_by")
    private String statusChangedBy;
    @SerializedName("draft_status")
    private int draftStatus;
    @SerializedName("add_edit_status")
    private int addEditStatus;
    /**
     * Kept as the raw string from the payload; nothing here parses it or checks its format.
     */
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("escalate_enable_status")
    private int escalateEnableStatus;
    @SerializedName("status")
    private int status;
    @SerializedName("notes_count")
    private int notesCount;

    /**
     * Returns the icon address exactly as received, or null when the key was absent.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getInOpportunity() {
        return inOpportunity;
    }

    public void setInOpportunity(int inOpportunity) {
        this.inOpportunity = inOpportunity;
    }

    public int getMultipleEntry() {
        return multipleEntry;
    }

    public void setMultipleEntry(int multipleEntry) {
        this.multipleEntry = multipleEntry;
    }

    public int getInLead() {
        return inLead;
    }

    public void setInLead(int inLead) {
        this.inLead = inLead;
    }

    public long getFormId() {
        return formId;
    }

    public void setFormId(long formId) {
        this.formId = formId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getInCustomer() {
        return inCustomer;
    }

    public void setInCustomer(int inCustomer) {
        this.inCustomer = inCustomer;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }


    public long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(long formValueId) {
        this.formValueId = formValueId;
    }

    public String getStatusChangedBy() {
        return statusChangedBy;
    }

    public void setStatusChangedBy(String statusChangedBy) {
        this.statusChangedBy = statusChangedBy;
    }
    /**
     * This and the other int accessors pass the stored number through unchanged, with no range
     * check.
     */
    public int getApprovalEnableStatus() {
        return approvalEnableStatus;
    }

    public void setApprovalEnableStatus(int approvalEnableStatus) {
        this.approvalEnableStatus = approvalEnableStatus;
    }

    public int getDraftStatus() {
        return draftStatus;
    }

    public void setDraftStatus(int draftStatus) {
        this.draftStatus = draftStatus;
    }

    public int getAddEditStatus() {
        return addEditStatus;
    }

    public void setAddEditStatus(int addEditStatus) {
        this.addEditStatus = addEditStatus;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getEscalateEnableStatus() {
        return escalateEnableStatus;
    }

    public void setEscalateEnableStatus(int escalateEnableStatus) {
        this.escalateEnableStatus = escalateEnableStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNotesCount() {
        return notesCount;
    }

    public void setNotesCount(int notesCount) {
        this.notesCount = notesCount;
    }

    /**
     * Like every String field here, the approver name is null when its key is missing from the
     * payload.
     */
    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }
}
