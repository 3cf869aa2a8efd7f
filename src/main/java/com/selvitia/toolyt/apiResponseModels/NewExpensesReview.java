/*
 * One expense entry as sent by the server, with snake_case keys such as expense_id, approve_status
 * and invoice_image_url mapped onto fields. Status, mode and flag fields are plain ints whose
 * meanings live outside this class. Travel details (bike_car, place_from, place_to, distance) and
 * a list of custom fields sit beside the amount, date and invoice image.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.CustomFieldsModel;

import java.util.List;

public class NewExpensesReview {

    int type;
    @SerializedName("purpose_type")
    @Expose
    private String purposeType;
    @SerializedName("expense_id")
    @Expose
    private int id;
    /**
     * Held as a whole number: Gson's int parsing rejects a JSON value with a fractional part, such
     * as 12.5.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("pay_mode_type")
    @Expose
    private String payModeType;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("approve_status")
    @Expose
    private int approveStatus;
    @SerializedName("distance")
    String distance;

    @SerializedName("claim_status")
    @Expose
    private int claimStatus;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The invoice image and its URL come from two separate keys and are stored independently.
     * Nothing here derives one from the other.
     */
    @SerializedName("invoice_image")
    @Expose
    private String image;

    @SerializedName("invoice_image_url")
    @Expose
    private String imageUrl;

    /**
     * An absent key leaves this at 0, because Gson only overwrites fields whose keys appear in the
     * JSON.
     */
    @SerializedName("baseFlag")
    @Expose
    private int baseFlag = 0;

    @SerializedName("bike_car")
    int bikeCar;
    @SerializedName("place_from")
    String source;
    @SerializedName("place_to")
    String destination;

    /**
     * Null when the "fields" key is absent, since there is no initializer.
     */
    @SerializedName("fields")
    @Expose
    private List<CustomFieldsModel> customFields ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getBaseFlag() {
        return baseFlag;
    }

    public void setBaseFlag(int baseFlag) {
        this.baseFlag = baseFlag;
    }

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBikeCar() {
        return bikeCar;
    }

    public void setBikeCar(int bikeCar) {
        this.bikeCar = bikeCar;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
