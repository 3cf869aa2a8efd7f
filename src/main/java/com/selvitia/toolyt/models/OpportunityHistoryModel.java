/*
 * Wraps a single stage string read from the oppurtunity_stage key, with the key spelled exactly as
 * the JSON sends it and the field named differently.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpportunityHistoryModel {
    @Expose
    @SerializedName("oppurtunity_stage")
    String opportunityStage;

    public String getOpportunityStage() {
        return opportunityStage;
    }

    public void setOpportunityStage(String opportunityStage) {
        this.opportunityStage = opportunityStage;
    }
}
