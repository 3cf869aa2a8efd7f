/*
 * Wraps one report response: a Dpr under the key dpr, its DprCustomisationModel under
 * dprCustomisation, a status string, a list of users and a currency symbol. The accessors only get
 * and set these fields.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;

import java.util.ArrayList;
import java.util.List;

public class DprModel {
    @SerializedName("dpr")
    @Expose
    private Dpr dpr;
    @SerializedName("dprCustomisation")
    @Expose
    private DprCustomisationModel customisation;

    /**
     * Status is a String here, whereas GetForms reads its status key as an int.
     */
    @SerializedName("status")
    @Expose
    private String status;

    private int opportunityStatus;

    /**
     * Starts as an empty list, which remains when the key is absent, but an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("viewUsers")
    @Expose
    private List<MyUsersRealm> viewUsers = new ArrayList<>();

    @SerializedName("company_currency_symbol")
    @Expose
    private String companyCurrencySymbol;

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

    public Dpr getDpr() {
        return dpr;
    }

    public void setDpr(Dpr dpr) {
        this.dpr = dpr;
    }

    public DprCustomisationModel getCustomisation() {
        return customisation;
    }

    public void setCustomisation(DprCustomisationModel customisation) {
        this.customisation = customisation;
    }

    public int getOpportunityStatus() {
        return opportunityStatus;
    }

    public void setOpportunityStatus(int opportunityStatus) {
        this.opportunityStatus = opportunityStatus;
    }

    public String getCompanyCurrencySymbol() {
        return companyCurrencySymbol;
    }

    public void setCompanyCurrencySymbol(String companyCurrencySymbol) {
        this.companyCurrencySymbol = companyCurrencySymbol;
    }
}
