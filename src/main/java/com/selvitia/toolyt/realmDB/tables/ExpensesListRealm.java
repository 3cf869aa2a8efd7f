/*
 * Stores one expense claim as a Realm row, filled field by field from the server's JSON keys
 * through Gson annotations. Status codes, ids, amounts and rates are held as ints, while places,
 * comments, invoice image references and the custom fields stay as strings. The expense_id value
 * is also the primary key, so an update-style copy of a second record with the same id replaces
 * the row instead of adding one. Plain getters and setters are the only access, and no field is
 * computed from another.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ExpensesListRealm extends RealmObject{
    /**
     * This value and the claim, expense status and approval values are raw ints from the server;
     * this class gives no meaning to any of them, and a missing JSON key leaves the field at 0.
     */
    @SerializedName("approve_status")
    private int approveStatus;
    @SerializedName("claim_status")
    private int claimStatus;
    /**
     * The date is received and stored as a raw string, so sorting or comparing expenses by date
     * depends on the string format the server sends.
     */
    @SerializedName("date")
    private String expenseDate;
    @SerializedName("purpose_id")
    private int purposeId;
    @SerializedName("purpose_type")
    private String purposeType;
    /**
     * Held as a whole number, so Gson can fill it only from a JSON number with no fractional part.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("pay_mode_type")
    private String payModeType;
    @SerializedName("comment")
    private String comment;
    @SerializedName("invoice_image")
    private String invoiceImage;
    @SerializedName("invoice_image_url")
    private String invoiceImageUrl;
    /**
     * Primary key: Realm allows one row per expense_id. Records parsed without this key all get 0,
     * so they share the same key.
     */
    @SerializedName("expense_id")
    @PrimaryKey
    private int expenseId;
    @SerializedName("expense_rejection_comments")
    private String rejectionReason;
    @SerializedName("pay_mode_id")
    private int payModeId;
    @SerializedName("type")
    private int type;
    /**
     * Unlike the string rates in ExpenseSettingsRealm, this rate is an int, so moving a rate
     * between the two classes needs a conversion.
     */
    @SerializedName("current_rate")
    private int currentRate;
    @SerializedName("bike_car")
    private int bikeCar;
    @SerializedName("place_from")
    private String placeFrom;
    @SerializedName("place_to")
    private String placeTo;
    @SerializedName("round_trip")
    private int roundTrip;
    @SerializedName("expense_approve")
    private int expenseApprove;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("baseFlag")
    private int baseFlag;
    /**
     * The JSON "fields" value is kept as one string rather than split into columns, so Realm
     * queries cannot filter on its parts.
     */
    @SerializedName("fields")
    private String customFields;
    /**
     * Stored as a double, so Gson keeps fractions from JSON, for example 12.75.
     */
    @SerializedName("distance")
    private double distance;
    /**
     * Realm Date columns accept null, so this stays null until a value is set or parsed from
     * "is_update_synced".
     */
    @SerializedName("is_update_synced")
    private Date isUpdateSynced;
    @SerializedName("reference_id")
    private String referenceId;
    @SerializedName("expense_status")
    private int expenseStatus;
    @SerializedName("company_currency_symbol")
    private String currencySymbol;
    /**
     * Has no SerializedName, so Gson reads and writes it under the key "customId". It is a plain
     * column and is not the primary key.
     */
    private String customId;

    public int getExpenseStatus() {
        return expenseStatus;
    }

    public void setExpenseStatus(int expenseStatus) {
        this.expenseStatus = expenseStatus;
    }

    /**
     * Realm needs this empty constructor to build managed instances, and Gson can also use it.
     */
    public ExpensesListRealm() {
    }

    // Getters & Setters

    public int getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(int expenseId) {
        this.expenseId = expenseId;
    }

    public String getPurposeType() {
        return purposeType;
    }

    public void setPurposeType(String purposeType) {
        this.purposeType = purposeType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPayModeType() {
        return payModeType;
    }

    public void setPayModeType(String payModeType) {
        this.payModeType = payModeType;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(int claimStatus) {
        this.claimStatus = claimStatus;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getInvoiceImage() {
        return invoiceImage;
    }

    public void setInvoiceImage(String invoiceImage) {
        this.invoiceImage = invoiceImage;
    }

    public String getInvoiceImageUrl() {
        return invoiceImageUrl;
    }

    public void setInvoiceImageUrl(String invoiceImageUrl) {
        this.invoiceImageUrl = invoiceImageUrl;
    }

    public int getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public int getPayModeId() {
        return payModeId;
    }

    public void setPayModeId(int payModeId) {
        this.payModeId = payModeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(int currentRate) {
        this.currentRate = currentRate;
    }

    public int getBikeCar() {
        return bikeCar;
    }

    public void setBikeCar(int bikeCar) {
        this.bikeCar = bikeCar;
    }

    public String getPlaceFrom() {
        return placeFrom;
    }

    public void setPlaceFrom(String placeFrom) {
        this.placeFrom = placeFrom;
    }

    public String getPlaceTo() {
        return placeTo;
    }

    public void setPlaceTo(String placeTo) {
        this.placeTo = placeTo;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Takes an int, which Java widens into the double field, so 12 is stored as 12.0. A fractional
     * distance cannot be set through this method.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(int roundTrip) {
        this.roundTrip = roundTrip;
    }

    public int getExpenseApprove() {
        return expenseApprove;
    }

    public void setExpenseApprove(int expenseApprove) {
        this.expenseApprove = expenseApprove;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBaseFlag() {
        return baseFlag;
    }

    public void setBaseFlag(int baseFlag) {
        this.baseFlag = baseFlag;
    }

    public String getCustomFields() {
        return customFields;
    }

    public void setCustomFields(String customFields) {
        this.customFields = customFields;
    }

    public Date getIsUpdateSynced() {
        return isUpdateSynced;
    }

    public void setIsUpdateSynced(Date isUpdateSynced) {
        this.isUpdateSynced = isUpdateSynced;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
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

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }
}
