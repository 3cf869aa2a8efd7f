/*
 * Wraps account-related API responses: account lists with their total, users, account types, one
 * account's details, its child accounts and the custom form fields. Each of these is filled only
 * when the JSON carries the matching key.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.List;

public class AccountsResponse {


    @Expose
    @SerializedName("viewAccounts")
    private ArrayList<AccountsModel> viewAccounts;
    private int totalCount;
    private String status;

    /**
     * Starts as null like every other list here, so callers must check for null when a response
     * omits viewUsers.
     */
    @Expose
    @SerializedName("viewUsers")
    private List<MyUsersRealm> viewUsers = null;
    @Expose
    @SerializedName("accountTypes")
    private ArrayList<AccountTypes> accountTypes;
    @Expose
    @SerializedName("accountDetails")
    private AccountDetailsModel accountDetails;
    @Expose
    @SerializedName("viewChildAccounts")
    private ArrayList<AccountChildModel> viewChildAccounts;

    /**
     * The JSON key viewFormLabelOrder fills customFields, so the field and accessor names do not
     * match the key on the wire.
     */
    @Expose
    @SerializedName("viewFormLabelOrder")
    private List<CustomFieldsModel> customFields;

    public ArrayList<AccountsModel> getViewAccounts() {
        return viewAccounts;
    }

    public void setViewAccounts(ArrayList<AccountsModel> viewAccounts) {
        this.viewAccounts = viewAccounts;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MyUsersRealm> getViewUsers() {
        return viewUsers;
    }

    public void setViewUsers(List<MyUsersRealm> viewUsers) {
        this.viewUsers = viewUsers;
    }

    public ArrayList<AccountTypes> getAccountTypes() {
        return accountTypes;
    }

    public void setAccountTypes(ArrayList<AccountTypes> accountTypes) {
        this.accountTypes = accountTypes;
    }

    public AccountDetailsModel getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(AccountDetailsModel accountDetails) {
        this.accountDetails = accountDetails;
    }

    public ArrayList<AccountChildModel> getViewChildAccounts() {
        return viewChildAccounts;
    }

    public void setViewChildAccounts(ArrayList<AccountChildModel> viewChildAccounts) {
        this.viewChildAccounts = viewChildAccounts;
    }

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }
}
