/*
 * Describes one form entry: an id under the key form_id, a name, a description, an update time,
 * and int flags for multiple entry, approval, designation access and user access. It also holds a
 * form value id and nullable Integer statuses and privileges. No field carries @Expose, so binding
 * rests on @SerializedName alone, and a Gson set to require @Expose would fill nothing. The int
 * fields read 0 when a key is missing, while the Integer ones stay null, so only the Integer
 * fields can show that a key was absent.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.SerializedName;

public class FormsModel {
    /**
     * The JSON key form_id lands in id.
     */
    @SerializedName("form_id")
    private int id;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("form_name")
    private String formName;

    /**
     * With no annotation, default Gson reads this from the key description.
     */
    private String description;

    @SerializedName("multiple_entry")
    private int multipleEntry;


    @SerializedName("allow_approval")
    private int allowApproval;

    @SerializedName("form_value_id")
    private int formValueId;

    /**
     * The Java names keep the snake_case, giving accessors such as getDesignation_access that
     * callers must reference by that exact name.
     */
    @SerializedName("designation_access")
    private int designation_access;

    @SerializedName("user_access")
    private int user_access;

    /**
     * May return null; assigning the result straight to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getApproveRejectStatus() {
        return approveRejectStatus;
    }

    public void setApproveRejectStatus(Integer approveRejectStatus) {
        this.approveRejectStatus = approveRejectStatus;
    }

    /**
     * Declared after its accessors; field position affects neither Gson nor access.
     */
    @SerializedName("approve_reject_status")
    private Integer approveRejectStatus;

    public Integer getApprovalEnableStatus() {
        return approvalEnableStatus;
    }

    public void setApprovalEnableStatus(Integer approvalEnableStatus) {
        this.approvalEnableStatus = approvalEnableStatus;
    }

    @SerializedName("approval_enable_status")
    private Integer approvalEnableStatus;

    public Integer getDraftStatus() {
        return draftStatus;
    }

    public void setDraftStatus(Integer draftStatus) {
        this.draftStatus = draftStatus;
    }

    @SerializedName("draft_status")
    private Integer draftStatus;

    public int getDesignation_access() {
        return designation_access;
    }


    public int getUser_access() {
        return user_access;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMultipleEntry() {
        return multipleEntry;
    }

    public void setMultipleEntry(int multipleEntry) {
        this.multipleEntry = multipleEntry;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(int formValueId) {
        this.formValueId = formValueId;
    }

    /**
     * Null when absent, so it differs from an explicit 0 sent in the JSON.
     */
    @SerializedName("approve_privilege")
    private Integer approvePrivilege;

    @SerializedName("edit_privilege")
    private Integer editPrivilege;




    public Integer getApprovePrivilege() {
        return approvePrivilege;
    }

    public void setApprovePrivilege(Integer approvePrivilege) {
        this.approvePrivilege = approvePrivilege;
    }

    public Integer getEditPrivilege() {
        return editPrivilege;
    }

    public void setEditPrivilege(Integer editPrivilege) {
        this.editPrivilege = editPrivilege;
    }

    /**
     * Returns an int that is 0 when the key is missing, unlike the Integer approval statuses.
     */
    public int getAllowApproval() {
        return allowApproval;
    }

    public void setAllowApproval(int allowApproval) {
        this.allowApproval = allowApproval;
    }

    public void setDesignation_access(int designation_access) {
        this.designation_access = designation_access;
    }

    public void setUser_access(int user_access) {
        this.user_access = user_access;
    }
}
