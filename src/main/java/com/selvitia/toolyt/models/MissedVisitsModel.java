/*
 * Describes one missed visit as delivered in JSON. It holds the visit and customer ids, the
 * customer name, address, location and images, and the schedule as separate date, time and
 * combined datetime strings. It also holds per-visit order, payment and delivery permissions and
 * the form field layout. Gson fills it by the @SerializedName keys, and the accessors only read or
 * replace fields, so no date parsing or permission logic lives here.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissedVisitsModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("customer_id")
    private int customerId;

    /**
     * statusType is a boxed Integer, so it is null when the key is absent instead of 0.
     * orderPrivilege, paymentPrivilege, deliveryPrivilege and sharedUser follow the same rule,
     * while id, customerId and updateMissedVisit are ints that fall back to 0.
     */
    @Expose
    @SerializedName("status_type")
    private Integer statusType;

    @Expose
    @SerializedName("cust_image")
    private String custImage;

    @Expose
    @SerializedName("location")
    private String location;

    /**
     * scheduleDate, scheduleTime and scheduleDatetime are stored as separate strings with no check
     * that they agree; a caller that reads only one sees only that key's value.
     */
    @Expose
    @SerializedName("schedule_date")
    private String scheduleDate;

    @Expose
    @SerializedName("schedule_time")
    private String scheduleTime;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("order_privilege")
    private Integer orderPrivilege;

    @Expose
    @SerializedName("payment_privilege")
    private Integer paymentPrivilege;

    @Expose
    @SerializedName("delivery_privilege")
    private Integer deliveryPrivilege;

    @Expose
    @SerializedName("shared_user")
    private Integer sharedUser;

    @Expose
    @SerializedName("customer_name")
    private String customerName;

    @Expose
    @SerializedName("schedule_datetime")
    private String scheduleDatetime;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("update_missed_visit")
    private int updateMissedVisit;

    @SerializedName("viewFormLabelOrder")
    private List<CustomFieldsModel> formDetails;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Null when status_type was not sent. Unboxing the result into an int then throws
     * NullPointerException, and the other Integer getters here do the same.
     */
    public Integer getStatusType() {
        return statusType;
    }

    public void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    public String getCustImage() {
        return custImage;
    }

    public void setCustImage(String custImage) {
        this.custImage = custImage;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getOrderPrivilege() {
        return orderPrivilege;
    }

    public void setOrderPrivilege(Integer orderPrivilege) {
        this.orderPrivilege = orderPrivilege;
    }

    public Integer getPaymentPrivilege() {
        return paymentPrivilege;
    }

    public void setPaymentPrivilege(Integer paymentPrivilege) {
        this.paymentPrivilege = paymentPrivilege;
    }

    public Integer getDeliveryPrivilege() {
        return deliveryPrivilege;
    }

    public void setDeliveryPrivilege(Integer deliveryPrivilege) {
        this.deliveryPrivilege = deliveryPrivilege;
    }

    public Integer getSharedUser() {
        return sharedUser;
    }

    public void setSharedUser(Integer sharedUser) {
        this.sharedUser = sharedUser;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getScheduleDatetime() {
        return scheduleDatetime;
    }

    public void setScheduleDatetime(String scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUpdateMissedVisit() {
        return updateMissedVisit;
    }

    public void setUpdateMissedVisit(int updateMissedVisit) {
        this.updateMissedVisit = updateMissedVisit;
    }

    /**
     * Returns the stored list itself or null; the field has no initializer, so callers should
     * expect null when the key is absent.
     */
    public List<CustomFieldsModel> getFormDetails() {
        return formDetails;
    }

    public void setFormDetails(List<CustomFieldsModel> formDetails) {
        this.formDetails = formDetails;
    }
}
