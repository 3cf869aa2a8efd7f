/*
 * Holds one discount record of an order (id, order id, float value and integer status), readable
 * through getters only and Serializable.
 */
package com.selvitia.toolyt.models.newLoginFlow;

import java.io.Serializable;

public class ViewDiscountModel implements Serializable {

    private int id;
    private int order_id;
    private float discount_value;
    private int discount_status;

    public int getId() {
        return id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public float getDiscount_value() {
        return discount_value;
    }

    public int getDiscount_status() {
        return discount_status;
    }
}
