/*
 * Describes one payment-details option as Gson reads it: an id, a display name from
 * payment_details_name and an integer value from payment_details_value.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the JVM derives one from the class shape,
 * and adding or changing fields alters it.
 */
public class PaymentMethodsModel implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("payment_details_name")
    private String paymentMethod;
    @Expose
    @SerializedName("payment_details_value")
    private int paymentMethodValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPaymentMethodValue() {
        return paymentMethodValue;
    }

    public void setPaymentMethodValue(int paymentMethodValue) {
        this.paymentMethodValue = paymentMethodValue;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
