package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One account type from the "accountTypes" list of AccountsResponse, used as a filter entry.
 */
public class AccountTypes {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("account_type")
    @Expose
    private String accountType;

    public int getId() {
        return id;
    }

    public String getAccountType() {
        return accountType;
    }
}
