/*
 * Holds an order listing: a status, a total count, the orders as OrderListRealm rows, an order
 * privilege value and the company currency symbol.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.OrderListRealm;

import java.util.List;

public class GetVisitOrderDetails {

    /**
     * These fields are package-private, so classes in this package can read them directly without
     * the accessors. status, totalCount and viewOrders map by field name.
     */
    int status;
    int totalCount;
    List<OrderListRealm> viewOrders;

    /**
     * Read from order_privilege; as an int it becomes 0 when the key is absent.
     */
    @SerializedName("order_privilege")
    int orderPrivilege;


    /**
     * Read from company_currency_symbol. It is null when absent, so any text built from it must
     * handle null.
     */
    @SerializedName("company_currency_symbol")
    String currencySymbol;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<OrderListRealm> getViewOrders() {
        return viewOrders;
    }

    public void setViewOrders(List<OrderListRealm> viewOrders) {
        this.viewOrders = viewOrders;
    }

    public int getOrderPrivilege() {
        return orderPrivilege;
    }

    public void setOrderPrivilege(int orderPrivilege) {
        this.orderPrivilege = orderPrivilege;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
