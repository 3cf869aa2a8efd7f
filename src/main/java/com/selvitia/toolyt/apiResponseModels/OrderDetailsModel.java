/*
 * A full order-screen response: category and product lists, ordered lines, payment and delivery
 * detail objects, three privilege flags, a status, the company currency symbol and the order
 * record. Gson fills the annotated fields. orderDeliveryDetails and productCategories have no
 * annotations and are normally set through their setters. The class implements Serializable; Java
 * serialization then also needs every non-transient field's runtime objects to be serializable.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.ProductCategoryModel;
import com.selvitia.toolyt.realmDB.tables.OrderListRealm;
import com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsModel implements Serializable {

    /**
     * These three lists start empty, so an absent key leaves an empty list. products and
     * orderDetails share the ProductsRealm type but come from the separate keys "viewProducts" and
     * "orderDetails".
     */
    @SerializedName("viewCategory")
    @Expose
    private List<ProductCategoryModel> viewCategory = new ArrayList<>();

    @SerializedName("viewProducts")
    @Expose
    private List<ProductsRealm> products = new ArrayList<>();

    @SerializedName("orderDetails")
    @Expose
    private List<ProductsRealm> orderDetails = new ArrayList<>();

    /**
     * Null when "paymentDetails" is absent, as is deliveryDetails below.
     */
    @SerializedName("paymentDetails")
    @Expose
    private PaymentDetailsModel paymentDetails;

    @SerializedName("deliveryDetails")
    @Expose
    private DeliveryDetailsModel deliveryDetails;

    /**
     * The three privilege values and status are ints, so each defaults to 0 when its key is
     * missing.
     */
    @SerializedName("order_privilege")
    @Expose
    private int orderPrivilege;

    @SerializedName("payment_privilege")
    @Expose
    private int paymentPrivilege;

    @SerializedName("delivery_privilege")
    @Expose
    private int deliveryPrivilege;

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Stored as sent. No formatting or default symbol is applied here.
     */
    @SerializedName("company_currency_symbol")
    @Expose
    private String companyCurrencySymbol;

    @SerializedName("order")
    @Expose
    private OrderListRealm order;

    /**
     * Has no initializer and no annotations, so it is null until set. Under default naming it
     * could also bind to the key "orderDeliveryDetails".
     */
    private List<ProductsRealm> orderDeliveryDetails;

    /**
     * Holds ProductCategoriesRealm objects, separate from viewCategory, which uses
     * ProductCategoryModel. It is null until set.
     */
    private List<ProductCategoriesRealm> productCategories;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderPrivilege() {
        return orderPrivilege;
    }

    public void setOrderPrivilege(int orderPrivilege) {
        this.orderPrivilege = orderPrivilege;
    }

    public int getPaymentPrivilege() {
        return paymentPrivilege;
    }

    public void setPaymentPrivilege(int paymentPrivilege) {
        this.paymentPrivilege = paymentPrivilege;
    }

    public int getDeliveryPrivilege() {
        return deliveryPrivilege;
    }

    public void setDeliveryPrivilege(int deliveryPrivilege) {
        this.deliveryPrivilege = deliveryPrivilege;
    }

    public OrderListRealm getOrder() {
        return order;
    }

    public void setOrder(OrderListRealm order) {
        this.order = order;
    }

    public List<ProductCategoryModel> getViewCategory() {
        return viewCategory;
    }

    public void setViewCategory(List<ProductCategoryModel> viewCategory) {
        this.viewCategory = viewCategory;
    }

    public List<ProductsRealm> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsRealm> products) {
        this.products = products;
    }

    public List<ProductsRealm> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<ProductsRealm> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public PaymentDetailsModel getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetailsModel paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public DeliveryDetailsModel getDeliveryDetails() {
        return deliveryDetails;
    }

    public void setDeliveryDetails(DeliveryDetailsModel deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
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

    public List<ProductCategoriesRealm> getProductCategories() {
        return productCategories;
    }

    public void setProductCategories(List<ProductCategoriesRealm> productCategories) {
        this.productCategories = productCategories;
    }
}
