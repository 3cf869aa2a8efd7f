/*
 * Models one order both as a Realm row and as a Gson target. @SerializedName maps each JSON key
 * onto a field, and the eleven-argument constructor fills a subset of fields by hand. Dates and
 * timestamps stay as strings, the total as a float, and statuses as int codes, all kept as
 * received. Public getters cover nine of the eighteen fields and read through realmGet$, so on a
 * managed proxy they return stored values. There are no public setters, and the other fields are
 * reached only through their realmGet$/realmSet$ pairs.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Realm table for orders, keyed by orderId. Parsed by Gson (order details, visit orders) and
 * built by hand from the same keys in the order list. Serializable so it can travel inside
 * OrderDetailsModel.
 */
public class OrderListRealm extends RealmObject
        implements Serializable,
        com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxyInterface {

    /**
     * The JSON key id lands in orderId, the primary key. An order object with no id leaves orderId
     * at 0, so two such objects would share key 0.
     */
    @PrimaryKey
    @SerializedName("id")
    private int orderId;
    @SerializedName("order_number")
    private String orderNumber;
    /**
     * date, createdAt, updatedAt and deliveryDate keep the raw strings from JSON, so any sort or
     * comparison on them is textual unless callers parse them.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("customer_id")
    private int customerId;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("custom_id")
    private String customId;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * A float keeps about seven significant digits, so a total of 12345678.9 is stored as
     * 12345679.0.
     */
    @SerializedName("total_amount")
    private float totalAmount;
    @SerializedName("visit_order_id")
    private int visitOrderId;
    @SerializedName("order_taken_by")
    private int orderTakenBy;
    @SerializedName("delivery_date")
    private String deliveryDate;
    /**
     * The status fields are int codes passed through unchanged from JSON; a missing key leaves 0.
     */
    @SerializedName("delivery_status")
    private int deliveryStatus;
    @SerializedName("approval_status")
    private int approvalStatus;
    @SerializedName("full_or_partial_delivery")
    private int fullOrPartialDelivery;
    @SerializedName("total_payment_status")
    private int totalPaymentStatus;

    /**
     * Realm needs this public no-argument constructor; for a managed proxy it injects the Realm
     * context first.
     */
    public OrderListRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The parameters come in a different order from the fields, so check each argument position at
     * call sites. customId, createdAt, updatedAt, visitOrderId, orderTakenBy, approvalStatus and
     * fullOrPartialDelivery are not taken here and stay null or 0.
     */
    public OrderListRealm(int orderId, int customerId, String date, float totalAmount,
            String orderNumber, int totalPaymentStatus, int deliveryStatus, String deliveryDate,
            String companyName, String fullName, String customerName) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each value goes through realmSet$ so a proxy instance records it; the calls are
        // independent, so their order does not matter.
        realmSet$orderId(orderId);
        realmSet$customerId(customerId);
        realmSet$date(date);
        realmSet$totalAmount(totalAmount);
        realmSet$orderNumber(orderNumber);
        realmSet$totalPaymentStatus(totalPaymentStatus);
        realmSet$deliveryStatus(deliveryStatus);
        realmSet$deliveryDate(deliveryDate);
        realmSet$companyName(companyName);
        realmSet$fullName(fullName);
        realmSet$customerName(customerName);
    }

    /**
     * Getters read through realmGet$ rather than the field, which is what returns the stored value
     * on a managed proxy. A managed object may only be read on the thread that owns its Realm.
     */
    public int getOrderId() {
        return realmGet$orderId();
    }

    public String getOrderNumber() {
        return realmGet$orderNumber();
    }

    public String getDate() {
        return realmGet$date();
    }

    public int getCustomerId() {
        return realmGet$customerId();
    }

    public String getCustomerName() {
        return realmGet$customerName();
    }

    public float getTotalAmount() {
        return realmGet$totalAmount();
    }

    public String getDeliveryDate() {
        return realmGet$deliveryDate();
    }

    public int getDeliveryStatus() {
        return realmGet$deliveryStatus();
    }

    public int getTotalPaymentStatus() {
        return realmGet$totalPaymentStatus();
    }

    @Override
    public int realmGet$orderId() {
        return orderId;
    }

    @Override
    public void realmSet$orderId(int value) {
        orderId = value;
    }

    @Override
    public String realmGet$orderNumber() {
        return orderNumber;
    }

    @Override
    public void realmSet$orderNumber(String value) {
        orderNumber = value;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String value) {
        date = value;
    }

    @Override
    public int realmGet$customerId() {
        return customerId;
    }

    @Override
    public void realmSet$customerId(int value) {
        customerId = value;
    }

    @Override
    public String realmGet$customerName() {
        return customerName;
    }

    @Override
    public void realmSet$customerName(String value) {
        customerName = value;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public void realmSet$customId(String value) {
        customId = value;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public void realmSet$fullName(String value) {
        fullName = value;
    }

    @Override
    public String realmGet$companyName() {
        return companyName;
    }

    @Override
    public void realmSet$companyName(String value) {
        companyName = value;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String value) {
        createdAt = value;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(String value) {
        updatedAt = value;
    }

    @Override
    public float realmGet$totalAmount() {
        return totalAmount;
    }

    @Override
    public void realmSet$totalAmount(float value) {
        totalAmount = value;
    }

    /**
     * visitOrderId has no public getter; read it through realmGet$visitOrderId.
     */
    @Override
    public int realmGet$visitOrderId() {
        return visitOrderId;
    }

    @Override
    public void realmSet$visitOrderId(int value) {
        visitOrderId = value;
    }

    @Override
    public int realmGet$orderTakenBy() {
        return orderTakenBy;
    }

    @Override
    public void realmSet$orderTakenBy(int value) {
        orderTakenBy = value;
    }

    @Override
    public String realmGet$deliveryDate() {
        return deliveryDate;
    }

    @Override
    public void realmSet$deliveryDate(String value) {
        deliveryDate = value;
    }

    @Override
    public int realmGet$deliveryStatus() {
        return deliveryStatus;
    }

    @Override
    public void realmSet$deliveryStatus(int value) {
        deliveryStatus = value;
    }

    /**
     * approvalStatus and fullOrPartialDelivery come only from Gson; nothing public here reads or
     * writes them.
     */
    @Override
    public int realmGet$approvalStatus() {
        return approvalStatus;
    }

    @Override
    public void realmSet$approvalStatus(int value) {
        approvalStatus = value;
    }

    @Override
    public int realmGet$fullOrPartialDelivery() {
        return fullOrPartialDelivery;
    }

    @Override
    public void realmSet$fullOrPartialDelivery(int value) {
        fullOrPartialDelivery = value;
    }

    @Override
    public int realmGet$totalPaymentStatus() {
        return totalPaymentStatus;
    }

    @Override
    public void realmSet$totalPaymentStatus(int value) {
        totalPaymentStatus = value;
    }
}
