/*
 * Stores one list entry in Realm keyed by an int id. Its details and customization are kept as
 * plain strings, alongside an opportunity status code, a currency symbol and a custom id. There
 * are no Gson annotations, so any JSON mapping would use the field names as keys.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DPRListRealm extends RealmObject {

    @PrimaryKey
    private int id;
    /**
     * Stored as one String; this class does not parse or check its content.
     */
    private String dprDetails;
    private String dprCustomization;
    private int opportunityStatus;
    private String currencySymbol;
    private String customId;

    public DPRListRealm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDprDetails() {
        return dprDetails;
    }

    public void setDprDetails(String dprDetails) {
        this.dprDetails = dprDetails;
    }

    public String getDprCustomization() {
        return dprCustomization;
    }

    public void setDprCustomization(String dprCustomization) {
        this.dprCustomization = dprCustomization;
    }

    public int getOpportunityStatus() {
        return opportunityStatus;
    }

    public void setOpportunityStatus(int opportunityStatus) {
        this.opportunityStatus = opportunityStatus;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }
}
