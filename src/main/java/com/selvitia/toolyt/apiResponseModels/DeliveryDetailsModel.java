package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Delivery summary of an order ("deliveryDetails" in OrderDetailsModel). deliveryStatus 0 means no
 * delivery yet; 1 to 3 are the delivery status codes. Serializable so it can travel inside
 * OrderDetailsModel.
 */
public class DeliveryDetailsModel implements Serializable {

    @SerializedName("delivery_status")
    @Expose
    private int deliveryStatus;

    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;

    @SerializedName("feedbacks")
    @Expose
    private String feedbacks;

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getFeedbacks() {
        return feedbacks;
    }
}
