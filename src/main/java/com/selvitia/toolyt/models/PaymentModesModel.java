/*
 * Describes one payment mode as Gson reads it: an id, a name from payment_mode_name and an integer
 * value from payment_mode_value, laid out like PaymentMethodsModel.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * As in PaymentMethodsModel, no serialVersionUID is declared, so changing the fields changes the
 * computed one.
 */
public class PaymentModesModel implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("payment_mode_name")
    private String paymentMode;
    @Expose
    @SerializedName("payment_mode_value")
    private int paymentModeValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPaymentModeValue() {
        return paymentModeValue;
    }

    public void setPaymentModeValue(int paymentModeValue) {
        this.paymentModeValue = paymentModeValue;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
