/*
 * The payment record for an order. Money values (total, paid, due, discount) are floats; status,
 * payment mode and discount fields are ints whose meanings are defined elsewhere. It implements
 * Serializable, so it can be written out as part of an OrderDetailsModel.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentDetailsModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * A String, while the record's own id above is an int.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;

    @SerializedName("notes")
    @Expose
    private String notes;

    /**
     * Amounts are binary floats, so values like 0.1 are not exact. amountDue is stored as
     * received, not computed here from totalAmount minus totalAmountPaid.
     */
    @SerializedName("total_amount_paid")
    @Expose
    private float totalAmountPaid;

    @SerializedName("total_payment_status")
    @Expose
    private int totalPaymentStatus;

    @SerializedName("discount_status")
    @Expose
    private int discountStatus;

    /**
     * The mode and the value below are kept side by side. How the value applies depends on the
     * mode, which is read outside this class.
     */
    @SerializedName("discount_mode")
    @Expose
    private int discountMode;

    @SerializedName("discount_value")
    @Expose
    private float discountValue;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("payment_mode")
    @Expose
    private int paymentMode;

    @SerializedName("total_amount")
    @Expose
    private float totalAmount;

    @SerializedName("amount_due")
    @Expose
    private float amountDue;

    /**
     * Filled from "cheque_image" and stored as the string sent.
     */
    @SerializedName("cheque_image")
    @Expose
    private String image;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public float getTotalAmountPaid() {
        return totalAmountPaid;
    }

    public void setTotalAmountPaid(float totalAmountPaid) {
        this.totalAmountPaid = totalAmountPaid;
    }

    public int getTotalPaymentStatus() {
        return totalPaymentStatus;
    }

    public void setTotalPaymentStatus(int totalPaymentStatus) {
        this.totalPaymentStatus = totalPaymentStatus;
    }

    public int getDiscountStatus() {
        return discountStatus;
    }

    public void setDiscountStatus(int discountStatus) {
        this.discountStatus = discountStatus;
    }

    public int getDiscountMode() {
        return discountMode;
    }

    public void setDiscountMode(int discountMode) {
        this.discountMode = discountMode;
    }

    public float getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(float discountValue) {
        this.discountValue = discountValue;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public float getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(float amountDue) {
        this.amountDue = amountDue;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
