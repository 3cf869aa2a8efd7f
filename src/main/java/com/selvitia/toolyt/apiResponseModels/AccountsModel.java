package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One account from the "viewAccounts" list of AccountsResponse. isSelected is only the list's
 * selection state and is not sent by the server.
 */
public class AccountsModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("account_name")
    @Expose
    private String accountName;

    @SerializedName("description")
    @Expose
    private String description;

    private boolean isSelected;

    public long getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
