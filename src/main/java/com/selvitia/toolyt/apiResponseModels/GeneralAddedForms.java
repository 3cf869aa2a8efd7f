/*
 * Holds one response that lists forms: the form entries, a total count, form categories, and the
 * users and designations offered for viewing. Gson fills these from the JSON keys named on the
 * fields. The outer object owns all four lists. The nested AddedForm, FormCategory, ViewUsers and
 * ViewDesignations types are inner classes, so any instance made in code needs an enclosing
 * GeneralAddedForms. Every list and boxed number here stays null when its key is missing, and
 * nothing in these classes checks or fills them.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GeneralAddedForms {
    /**
     * Gson reads this from the key addedForms or, failing that, newForms, so one class parses both
     * responses. If a response carries both keys, the one read last wins. Serializing always
     * writes addedForms.
     */
    @Expose
    @SerializedName(value = "addedForms", alternate = {"newForms"})
    private List<AddedForm> addedForms = null;
    /**
     * Boxed, so a response without totalCount leaves null here rather than 0. Unboxing it to int
     * without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;

    /**
     * Declared as ArrayList, so the setter and callers must pass that concrete type rather than
     * any List.
     */
    @Expose
    @SerializedName("formCategories")
    private ArrayList<FormCategory> formCategories = null;


   @SerializedName("viewUsers")
    public ArrayList<ViewUsers> viewUsers;
    @SerializedName("viewDesignations")
    public ArrayList<ViewDesignations> viewDesignations;

    /**
     * Returns the held list itself, not a copy, so changes made through it show in this response.
     */
    public ArrayList<ViewUsers> getViewUsers() {
        return viewUsers;
    }

    public void setViewUsers(ArrayList<ViewUsers> viewUsers) {
        this.viewUsers = viewUsers;
    }

    public ArrayList<ViewDesignations> getViewDesignations() {
        return viewDesignations;
    }

    public void setViewDesignations(ArrayList<ViewDesignations> viewDesignations) {
        this.viewDesignations = viewDesignations;
    }

    public class ViewUsers {

        @SerializedName("user_id")
         private String userId;

        @SerializedName("user_name")
        private String userName;

        private String level_id;

        private String last_name;

        /**
         * Primitive, so a user entry without id reads as 0, which looks the same as a real id of
         * 0.
         */
        private int id;

        private String first_name;


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

    }

    public class ViewDesignations {

        private int id;
        @SerializedName("category_name")
        private String categoryName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Null when the response had neither addedForms nor newForms.
     */
    public List<AddedForm> getAddedForms() {
        return addedForms;
    }

    public void setAddedForms(List<AddedForm> addedForms) {
        this.addedForms = addedForms;
    }

    public ArrayList<FormCategory> getFormCategories() {
        return formCategories;
    }

    public void setFormCategories(ArrayList<FormCategory> formCategories) {
        this.formCategories = formCategories;
    }

    /**
     * One form entry. Apart from the String fields, every field is a boxed Integer that stays null
     * when its key is absent. allowApproval is the only primitive, so it reads 0 instead.
     */
    public class AddedForm {

        @Expose
        @SerializedName("form_id")
        private Integer formId;
        @Expose
        @SerializedName("form_category_id")
        private Integer formCategoryId;
        @Expose
        @SerializedName("form_name")
        private String formName;
        @Expose
        @SerializedName("description")
        private String description;
        /**
         * inLead, inCustomer, inOpportunity and inGeneral hold the raw numbers the server sends.
         * Any comparison on them must handle null first.
         */
        @Expose
        @SerializedName("in_lead")
        private Integer inLead;
        @Expose
        @SerializedName("in_customer")
        private Integer inCustomer;
        @Expose
        @SerializedName("in_opportunity")
        private Integer inOpportunity;
        @Expose
        @SerializedName("multiple_entry")
        private Integer multipleEntry;
        @Expose
        @SerializedName("form_value_id")
        private Integer formValueId;
        /**
         * Kept as the raw string from the JSON; no date parsing happens here.
         */
        @Expose
        @SerializedName("updated_at")
        private String updatedAt;
        @Expose
        @SerializedName("in_general")
        private Integer inGeneral;

        @Expose
        @SerializedName("approve_reject_status")
        private Integer approveRejectStatus;

        @Expose
        @SerializedName("draft_status")
        private Integer draftStatus;

        @SerializedName("allow_approval")
        private int allowApproval;

        @SerializedName("approve_privilege")
        private Integer approvePrivilege;

        public int getAllowApproval() {
            return allowApproval;
        }

        public void setAllowApproval(int allowApproval) {
            this.allowApproval = allowApproval;
        }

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
         * Declared after its accessors; Gson still maps it by the key edit_privilege, since field
         * position does not affect mapping.
         */
        @SerializedName("edit_privilege")
        private Integer editPrivilege;

        public Integer getDraftStatus() {
            return draftStatus;
        }

        public void setDraftStatus(Integer draftStatus) {
            this.draftStatus = draftStatus;
        }

        private String rejectReason;

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public Integer getApproveRejectStatus() {
            return approveRejectStatus;
        }

        public void setApproveRejectStatus(Integer approveRejectStatus) {
            this.approveRejectStatus = approveRejectStatus;
        }

        public Integer getApprovalEnableStatus() {
            return approvalEnableStatus;
        }

        public void setApprovalEnableStatus(Integer approvalEnableStatus) {
            this.approvalEnableStatus = approvalEnableStatus;
        }

        /**
         * Exposed and read from approval_enable_status; null when the response omits it.
         */
        @Expose
        @SerializedName("approval_enable_status")
        private Integer approvalEnableStatus;

        public Integer getFormId() {
            return formId;
        }

        public void setFormId(Integer formId) {
            this.formId = formId;
        }

        public Integer getFormCategoryId() {
            return formCategoryId;
        }

        public void setFormCategoryId(Integer formCategoryId) {
            this.formCategoryId = formCategoryId;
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

        public Integer getInLead() {
            return inLead;
        }

        public void setInLead(Integer inLead) {
            this.inLead = inLead;
        }

        public Integer getInCustomer() {
            return inCustomer;
        }

        public void setInCustomer(Integer inCustomer) {
            this.inCustomer = inCustomer;
        }

        public Integer getInOpportunity() {
            return inOpportunity;
        }

        public void setInOpportunity(Integer inOpportunity) {
            this.inOpportunity = inOpportunity;
        }

        public Integer getInGeneral() {
            return inGeneral;
        }

        public void setInGeneral(Integer inGeneral) {
            this.inGeneral = inGeneral;
        }

        public Integer getMultipleEntry() {
            return multipleEntry;
        }

        public void setMultipleEntry(Integer multipleEntry) {
            this.multipleEntry = multipleEntry;
        }

        public Integer getFormValueId() {
            return formValueId;
        }

        public void setFormValueId(Integer formValueId) {
            this.formValueId = formValueId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

    }

    /**
     * One category with an id and a name. It declares only a two-argument constructor and is an
     * inner class, so code outside GeneralAddedForms creates one as outer.new FormCategory(id,
     * name).
     */
    public class FormCategory {

        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("form_category_name")
        private String formCategoryName;

        /**
         * Stores both arguments as given, with no checks; either may be null.
         */
        public FormCategory(Integer id, String formCategoryName) {
            this.id = id;
            this.formCategoryName = formCategoryName;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getFormCategoryName() {
            return formCategoryName;
        }

        public void setFormCategoryName(String formCategoryName) {
            this.formCategoryName = formCategoryName;
        }

    }

}
