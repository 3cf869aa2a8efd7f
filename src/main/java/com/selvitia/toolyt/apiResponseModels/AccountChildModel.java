/*
 * Holds one child element of an account as Gson reads it from an API response, with snake_case
 * JSON keys mapped to camelCase fields through @SerializedName.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountChildModel {

    @SerializedName("account_name")
    @Expose
    private String accountName;

    /**
     * Carries no annotation, so Gson fills it from a JSON key named id; when that key is absent it
     * stays 0, as do the other numeric fields.
     */
    private long id;
    @SerializedName("child_element_id")
    @Expose
    private long childElementId;
    /**
     * Read as an int, so a JSON value with a fraction or beyond the int range makes Gson fail the
     * whole parse.
     */
    @SerializedName("child_element_type")
    @Expose
    private int childElementType;
    @Expose
    @SerializedName("company_name")
    private String companyName;
    @Expose
    @SerializedName("element_label")
    private String elementLabel;
    @Expose
    @SerializedName("full_name")
    private String fullName;

    public String getElementLabel() {
        return elementLabel;
    }

    public void setElementLabel(String elementLabel) {
        this.elementLabel = elementLabel;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public long getChildElementId() {
        return childElementId;
    }

    public void setChildElementId(long childElementId) {
        this.childElementId = childElementId;
    }

    public int getChildElementType() {
        return childElementType;
    }

    public void setChildElementType(int childElementType) {
        this.childElementType = childElementType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
