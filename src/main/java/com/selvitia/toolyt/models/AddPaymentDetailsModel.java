/*
 * Gson data holder for one order and the lists used with payments: customers, payment methods,
 * payment modes and delivery statuses. It also implements Serializable. Most mapped fields start
 * with defaults (status -1, a new OrderListRealm and empty lists), but the currency symbol has
 * none. Three fields carry no Gson annotations and no default, so they are null until set or
 * matched by name.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.DeliveryStatusRealm;
import com.selvitia.toolyt.realmDB.tables.OrderListRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddPaymentDetailsModel implements Serializable {

    /**
     * -1 remains when the response has no "status", which keeps a missing status apart from a sent
     * 0.
     */
    @SerializedName("status")
    @Expose
    private int status = -1;

    private String message;

    @SerializedName("order")
    @Expose
    private OrderListRealm order = new OrderListRealm();

    @SerializedName("viewCustomers")
    @Expose
    private List<CustomersListRealm> viewCustomers = new ArrayList<>();

    @SerializedName("viewPayMethods")
    @Expose
    private List<PaymentMethodsModel> paymentMethods = new ArrayList<>();

    /**
     * Holds payment modes despite the name products. The "viewPayModes" key fills it, and
     * getProducts and setProducts read and write it.
     */
    @SerializedName("viewPayModes")
    @Expose
    private List<PaymentModesModel> products = new ArrayList<>();

    @SerializedName("viewDeliveryStatus")
    @Expose
    private List<DeliveryStatusRealm> viewDeliveryStatus = new ArrayList<>();

    @SerializedName("company_currency_symbol")
    @Expose
    private String companyCurrencySymbol;

    /**
     * This list and productCategories have neither annotations nor defaults. They stay null unless
     * a setter fills them or Gson matches them by field name.
     */
    private List<ProductsRealm> orderDeliveryDetails;

    private List<ProductCategoryModel> productCategories;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public OrderListRealm getOrder() {
        return order;
    }

    public void setOrder(OrderListRealm order) {
        this.order = order;
    }

    public List<CustomersListRealm> getViewCustomers() {
        return viewCustomers;
    }

    public void setViewCustomers(List<CustomersListRealm> viewCustomers) {
        this.viewCustomers = viewCustomers;
    }

    public List<PaymentMethodsModel> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<PaymentMethodsModel> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public List<PaymentModesModel> getProducts() {
        return products;
    }

    public void setProducts(List<PaymentModesModel> products) {
        this.products = products;
    }

    public List<DeliveryStatusRealm> getViewDeliveryStatus() {
        return viewDeliveryStatus;
    }

    public void setViewDeliveryStatus(List<DeliveryStatusRealm> viewDeliveryStatus) {
        this.viewDeliveryStatus = viewDeliveryStatus;
    }

    public String getCompanyCurrencySymbol() {
        return companyCurrencySymbol;
    }

    public void setCompanyCurrencySymbol(String companyCurrencySymbol) {
        this.companyCurrencySymbol = companyCurrencySymbol;
    }

    public List<ProductsRealm> getOrderDeliveryDetails() {
        return orderDeliveryDetails;
    }

    public void setOrderDeliveryDetails(List<ProductsRealm> orderDeliveryDetails) {
        this.orderDeliveryDetails = orderDeliveryDetails;
    }

    public List<ProductCategoryModel> getProductCategories() {
        return productCategories;
    }

    public void setProductCategories(List<ProductCategoryModel> productCategories) {
        this.productCategories = productCategories;
    }

}
