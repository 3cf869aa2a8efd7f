/*
 * Maps an opportunity summary from JSON through Gson and stores the same object as a Realm row
 * keyed by id. Gson fills each field from the key in its SerializedName, or from the field name
 * where none is given, so a parsed reply can be written to Realm without copying into another
 * type. Rows sharing an id collapse into one, so a list that repeats an id keeps only the values
 * written last when saved with copyToRealmOrUpdate.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OpportunityListRealm extends RealmObject {

    /**
     * The JSON "id" doubles as the Realm key; opportunityId below is a separate long column and is
     * not the key.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("reference_id")
    private String referenceId;
    /**
     * Gson matches keys letter by letter, so this spelling must stay as the server sends it;
     * changing it leaves opportunityName null after parsing.
     */
    @SerializedName("oppurtunity_name")
    private String opportunityName;
    @SerializedName("full_name")
    private String fullName;
    /**
     * Either close_date or estimated_order_date fills this field when parsing, while Gson writes
     * only close_date when serializing. The value stays a string, so whatever date format arrives
     * is kept unparsed.
     */
    @SerializedName(value = "close_date", alternate = {
            "estimated_order_date"
    })
    private String estimateOrderDate;
    /**
     * Accepts opportunity_value or estimated_order_value; as a primitive long it stays 0 rather
     * than null when both keys are absent.
     */
    @SerializedName(value = "opportunity_value", alternate = {
            "estimated_order_value"
    })
    private long estimatedOrderValue;
    @SerializedName("status")
    private String status;
    /**
     * Read from the camelCase key stageStatus, unlike the snake_case keys around it.
     */
    @SerializedName("stageStatus")
    private int stage;
    @SerializedName(value = "currency", alternate = {
            "currency_symbol"
    })
    private String currencySymbol;
    /**
     * lostWonDate and customId carry no SerializedName, so Gson reads and writes them under the
     * keys lostWonDate and customId.
     */
    private String lostWonDate;
    private String customId;
    @SerializedName("last_stage_id")
    private int lastStageId;
    /**
     * Held as a long, whereas the other opportunity tables store opportunityId as int, so a value
     * taken from here needs a narrowing cast there.
     */
    @SerializedName("opportunity_id")
    private long opportunityId;
    /**
     * These int columns default to 0 when their key is missing from the JSON, so a stored 0 cannot
     * be told apart from an absent value.
     */
    @SerializedName("lead_status")
    int leadStatus;
    @SerializedName("customer_id")
    int customerId;
    @SerializedName("lost_won_status")
    int lostWonStatus;
    @SerializedName("closeDateStatus")
    int closeDateStatus;
    @SerializedName("orderValueStatus")
    int orderValueStatus;
    @SerializedName("stage_percent")
    int stagePercent;
    /**
     * createdAt, closeIn and opportunityStage are kept as raw strings exactly as received.
     */
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("close_in")
    String closeIn;
    @SerializedName("opportunity_stage")
    String opportunityStage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEstimateOrderDate() {
        return estimateOrderDate;
    }

    public void setEstimateOrderDate(String estimateOrderDate) {
        this.estimateOrderDate = estimateOrderDate;
    }

    public long getEstimatedOrderValue() {
        return estimatedOrderValue;
    }

    public void setEstimatedOrderValue(long estimatedOrderValue) {
        this.estimatedOrderValue = estimatedOrderValue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getLostWonDate() {
        return lostWonDate;
    }

    public void setLostWonDate(String lostWonDate) {
        this.lostWonDate = lostWonDate;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public int getLastStageId() {
        return lastStageId;
    }

    public void setLastStageId(int lastStageId) {
        this.lastStageId = lastStageId;
    }

    public long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public int getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(int leadStatus) {
        this.leadStatus = leadStatus;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getLostWonStatus() {
        return lostWonStatus;
    }

    public void setLostWonStatus(int lostWonStatus) {
        this.lostWonStatus = lostWonStatus;
    }

    public int getCloseDateStatus() {
        return closeDateStatus;
    }

    public void setCloseDateStatus(int closeDateStatus) {
        this.closeDateStatus = closeDateStatus;
    }

    public int getOrderValueStatus() {
        return orderValueStatus;
    }

    public void setOrderValueStatus(int orderValueStatus) {
        this.orderValueStatus = orderValueStatus;
    }

    public int getStagePercent() {
        return stagePercent;
    }

    public void setStagePercent(int stagePercent) {
        this.stagePercent = stagePercent;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCloseIn() {
        return closeIn;
    }

    public void setCloseIn(String closeIn) {
        this.closeIn = closeIn;
    }

    public String getOpportunityStage() {
        return opportunityStage;
    }

    public void setOpportunityStage(String opportunityStage) {
        this.opportunityStage = opportunityStage;
    }
}
