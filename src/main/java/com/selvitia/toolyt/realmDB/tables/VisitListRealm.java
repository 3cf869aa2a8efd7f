/*
 * Holds one visit record as it moves from a JSON payload into the local Realm database and back
 * out to the screens that read it. Gson maps the annotated fields by their JSON keys, Realm stores
 * each field as a column with id as the key, and the accessors are the only logic: none validates,
 * converts or derives a value. The check-in fields and customId have no JSON key annotation. Any
 * JSON mapping for them therefore goes by field name, and a Gson built to require @Expose skips
 * them. Dates, times and coordinates stay raw strings in whatever format the payload uses.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.CustomFieldsModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VisitListRealm extends RealmObject {

    /**
     * As the primary key, id must be unique in this table. Inserting or updating with an id that
     * already exists, for example through copyToRealmOrUpdate, overwrites that row instead of
     * adding a second one, so a refreshed list with the same ids replaces stored visits. It is the
     * only public field, but getId and setId reach the same value.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    public long id;
    @Expose
    @SerializedName("lead_status_type")
    private String leadStatusType;
    @Expose
    @SerializedName("accuracy")
    private String accuracy;
    /**
     * The JSON key "lead_status" fills leadStatusName, not the leadStatus list further down. That
     * list is bound to the separate key "leadStatus", so the two keys differ only by underscore
     * and case and must not be swapped.
     */
    @Expose
    @SerializedName("lead_status")
    private String leadStatusName;
    @Expose
    @SerializedName("cancelled_date")
    private String cancelledDate;
    @Expose
    @SerializedName("cust_image")
    private String custImage;
    /**
     * Int fields such as this one hold 0 when the payload omits the key, because Java initialises
     * primitives to 0 and the constructor leaves them alone. A reader cannot tell "absent" from an
     * explicit 0.
     */
    @Expose
    @SerializedName("visit_status")
    private int visitStatus;
    @Expose
    @SerializedName("next_action_date")
    private String nextActionDate;
    @Expose
    @SerializedName("next_action_time")
    private String nextActionTime;
    @Expose
    @SerializedName("customer_id")
    private long customerId;
    @Expose
    @SerializedName("cancelled_time")
    private String cancelledTime;
    @Expose
    @SerializedName("status_type")
    private int statusType;
    @Expose
    @SerializedName("lead_status_id")
    private int leadStatusId;
    @Expose
    @SerializedName("company_name")
    private String companyName;
    @Expose
    @SerializedName("full_name")
    private String fullName;
    @Expose
    @SerializedName("location_name")
    private String locationName;
    @Expose
    @SerializedName("visit_mode")
    private String visitMode;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("comments")
    private String comments;
    @Expose
    @SerializedName("schedule_content")
    private String scheduleContent;
    @Expose
    @SerializedName("schedule_date")
    private String scheduleDate;
    /**
     * scheduleDate, scheduleTime and scheduleDatetime are three independent strings. Setting one
     * never updates the others, so code that edits a schedule must set each form it later reads.
     */
    @Expose
    @SerializedName("schedule_datetime")
    private String scheduleDatetime;
    @Expose
    @SerializedName("schedule_time")
    private String scheduleTime;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("reason_id")
    private int reasonId;
    @Expose
    @SerializedName("sub_reason_id")
    private int subReasonId;
    @Expose
    @SerializedName("customer_contact_id")
    private int customerContactId;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("cancel_reason")
    private String cancelReason;
    @Expose
    @SerializedName("cancelled_user")
    private String cancelledUser;
    /**
     * cancelledDatetime is stored apart from cancelledDate and cancelledTime, with nothing keeping
     * the three in step.
     */
    @Expose
    @SerializedName("cancelled_datetime")
    private String cancelledDatetime;
    @Expose
    @SerializedName("reschedule_status")
    private int rescheduleStatus;
    @Expose
    @SerializedName("cancelled_user_name")
    private String cancelledUserName;
    /**
     * Unlike most keys here, "baseFlag" is camelCase, so the field name and the JSON key are
     * identical.
     */
    @Expose
    @SerializedName("baseFlag")
    private int baseFlag;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("visit_content")
    private String visitContent;
    @Expose
    @SerializedName("label_status")
    private int labelStatus;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("update_missed_visit")
    private int updateMissedVisit;
    @Expose
    @SerializedName("customer_name")
    private String customerName;
    @Expose
    @SerializedName("user_name")
    private String userName;
    /**
     * Both coordinates sit in one string with no parsing in this class. Code reading it must split
     * it itself, following the format the payload uses.
     */
    @Expose
    @SerializedName("customer_lat_lng")
    private String customerLatLng;
    /**
     * The privilege fields are plain ints with no meaning for their values defined in this class.
     * Missing keys read back as 0.
     */
    @Expose
    @SerializedName("order_privilege")
    private int orderPrivilege;
    @Expose
    @SerializedName("payment_privilege")
    private int paymentPrivilege;
    @Expose
    @SerializedName("delivery_privilege")
    private int deliveryPrivilege;
    @Expose
    @SerializedName("assignee_name")
    private String assigneeName;
    /**
     * The annotation string must match the payload key character for character, so only the Java
     * field name may be changed freely, and that still changes the Realm schema.
     */
    @Expose
    @SerializedName("schuled_or_not")
    private String scheduledOrNot;
    /**
     * The constructor initialises this to an empty string, so a record built without this key
     * reads back as "" rather than null.
     */
    @Expose
    @SerializedName("along_with_users")
    private String alongWithUsers;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("schedule_lat_lng")
    private String scheduleLatLng;
    @Expose
    @SerializedName("assigned_by")
    private String assignedBy;

    /**
     * The fields from here down to checkOutEnabled carry no JSON annotations, yet Realm still
     * persists them as columns. They keep their values across app restarts alongside the
     * server-supplied fields.
     */
    private int checkInEnabled;

    private String checkInTime;

    private String checkOutTime;

    /**
     * Latitude and longitude are kept as separate strings here, unlike the combined customerLatLng
     * and scheduleLatLng strings.
     */
    private String checkInLat;

    private String checkInLang;

    private String checkInAddress;

    private int checkOutEnabled;



    @Expose
    @SerializedName("leadStatus")
    private RealmList<LeadStatusRealm> leadStatus;

    @Expose
    @SerializedName("contacts")
    private RealmList<ContactsRealm> contacts;

    @Expose
    @SerializedName("opportunities")
    private RealmList<OpportunityListRealm> opportunities;

    @SerializedName("viewFormLabelOrder")
    private RealmList<CustomFieldsModel> customFields;

    /**
     * customId has no JSON annotation, so it is filled only by setCustomId or by a JSON key
     * spelled exactly "customId".
     */
    private String customId;


    /**
     * Realm requires a public no-argument constructor on model classes, and Gson calls it when
     * present before filling fields from JSON. So the defaults set here survive for any key the
     * payload omits. Only alongWithUsers differs from what Java would assign anyway: the lists are
     * already null and the ints already 0.
     */
    public VisitListRealm() {
        alongWithUsers = "";
        contacts = null;
        opportunities = null;
        leadStatus = null;
        customFields = null;
        checkOutEnabled = 0;
        checkInEnabled = 0;
    }

    public String getCustImage() {
        return custImage;
    }

    public void setCustImage(String custImage) {
        this.custImage = custImage;
    }

    /**
     * Reads the primary key. Changing it with setId on an object that is already managed is not a
     * plain field update under Realm's primary-key rules, so ids are best set before the object is
     * first stored.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public int getLeadStatusId() {
        return leadStatusId;
    }

    public void setLeadStatusId(int leadStatusId) {
        this.leadStatusId = leadStatusId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getVisitMode() {
        return visitMode;
    }

    public void setVisitMode(String visitMode) {
        this.visitMode = visitMode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getScheduleContent() {
        return scheduleContent;
    }

    public void setScheduleContent(String scheduleContent) {
        this.scheduleContent = scheduleContent;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleDatetime() {
        return scheduleDatetime;
    }

    public void setScheduleDatetime(String scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNextActionDate() {
        return nextActionDate;
    }

    public void setNextActionDate(String nextActionDate) {
        this.nextActionDate = nextActionDate;
    }

    public String getNextActionTime() {
        return nextActionTime;
    }

    public void setNextActionTime(String nextActionTime) {
        this.nextActionTime = nextActionTime;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public int getSubReasonId() {
        return subReasonId;
    }

    public void setSubReasonId(int subReasonId) {
        this.subReasonId = subReasonId;
    }

    public int getCustomerContactId() {
        return customerContactId;
    }

    public void setCustomerContactId(int customerContactId) {
        this.customerContactId = customerContactId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelledUser() {
        return cancelledUser;
    }

    public void setCancelledUser(String cancelledUser) {
        this.cancelledUser = cancelledUser;
    }

    public String getCancelledDatetime() {
        return cancelledDatetime;
    }

    public void setCancelledDatetime(String cancelledDatetime) {
        this.cancelledDatetime = cancelledDatetime;
    }

    public int getRescheduleStatus() {
        return rescheduleStatus;
    }

    public void setRescheduleStatus(int rescheduleStatus) {
        this.rescheduleStatus = rescheduleStatus;
    }

    public String getCancelledUserName() {
        return cancelledUserName;
    }

    public void setCancelledUserName(String cancelledUserName) {
        this.cancelledUserName = cancelledUserName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLabelStatus() {
        return labelStatus;
    }

    public void setLabelStatus(int labelStatus) {
        this.labelStatus = labelStatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCancelledDate() {
        return cancelledDate;
    }

    public void setCancelledDate(String cancelledDate) {
        this.cancelledDate = cancelledDate;
    }

    public String getCancelledTime() {
        return cancelledTime;
    }

    public void setCancelledTime(String cancelledTime) {
        this.cancelledTime = cancelledTime;
    }

    public int getBaseFlag() {
        return baseFlag;
    }

    public void setBaseFlag(int baseFlag) {
        this.baseFlag = baseFlag;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLeadStatusType() {
        return leadStatusType;
    }

    public void setLeadStatusType(String leadStatusType) {
        this.leadStatusType = leadStatusType;
    }

    /**
     * Returns null for an instance whose payload lacked "contacts" and that was never given a
     * list, so callers must check for null before iterating.
     */
    public RealmList<ContactsRealm> getContacts() {
        return contacts;
    }

    /**
     * Stores the given list reference as is, null included. No element filtering or copying
     * happens in this class.
     */
    public void setContacts(RealmList<ContactsRealm> contacts) {
        this.contacts = contacts;
    }

    /**
     * Like getContacts, this returns null unless the payload had "opportunities" or
     * setOpportunities supplied a list.
     */
    public RealmList<OpportunityListRealm> getOpportunities() {
        return opportunities;
    }

    public void setOpportunities(RealmList<OpportunityListRealm> opportunities) {
        this.opportunities = opportunities;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public RealmList<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(RealmList<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }

    public int getUpdateMissedVisit() {
        return updateMissedVisit;
    }

    public void setUpdateMissedVisit(int updateMissedVisit) {
        this.updateMissedVisit = updateMissedVisit;
    }

    public String getVisitContent() {
        return visitContent;
    }

    public void setVisitContent(String visitContent) {
        this.visitContent = visitContent;
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public String getScheduledOrNot() {
        return scheduledOrNot;
    }

    public void setScheduledOrNot(String scheduledOrNot) {
        this.scheduledOrNot = scheduledOrNot;
    }

    /**
     * This list comes from the JSON key "leadStatus" and is separate from the single
     * leadStatusName string taken from "lead_status".
     */
    public RealmList<LeadStatusRealm> getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(RealmList<LeadStatusRealm> leadStatus) {
        this.leadStatus = leadStatus;
    }

    /**
     * Returns "" for a freshly constructed record that was never given this value. It can still
     * become null through setAlongWithUsers(null).
     */
    public String getAlongWithUsers() {
        return alongWithUsers;
    }

    public void setAlongWithUsers(String alongWithUsers) {
        this.alongWithUsers = alongWithUsers;
    }

    public String getCustomerLatLng() {
        return customerLatLng;
    }

    public void setCustomerLatLng(String customerLatLng) {
        this.customerLatLng = customerLatLng;
    }

    public String getLeadStatusName() {
        return leadStatusName;
    }

    public void setLeadStatusName(String leadStatusName) {
        this.leadStatusName = leadStatusName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getScheduleLatLng() {
        return scheduleLatLng;
    }

    public void setScheduleLatLng(String scheduleLatLng) {
        this.scheduleLatLng = scheduleLatLng;
    }

    /**
     * Returns 0 until setCheckOutEnabled is called, because the constructor sets it to 0 and no
     * JSON key is declared for it.
     */
    public int getCheckOutEnabled() {
        return checkOutEnabled;
    }

    public void setCheckOutEnabled(int checkOutEnabled) {
        this.checkOutEnabled = checkOutEnabled;
    }

    /**
     * Also 0 by default. checkInEnabled and checkOutEnabled are independent ints, and nothing here
     * forces one to change when the other does.
     */
    public int getCheckInEnabled() {
        return checkInEnabled;
    }

    public void setCheckInEnabled(int checkInEnabled) {
        this.checkInEnabled = checkInEnabled;
    }

    /**
     * checkInTime and checkOutTime are free-form strings with no ordering check between them.
     */
    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getCheckInLat() {
        return checkInLat;
    }

    public void setCheckInLat(String checkInLat) {
        this.checkInLat = checkInLat;
    }

    public String getCheckInLang() {
        return checkInLang;
    }

    public void setCheckInLang(String checkInLang) {
        this.checkInLang = checkInLang;
    }

    public String getCheckInAddress() {
        return checkInAddress;
    }

    public void setCheckInAddress(String checkInAddress) {
        this.checkInAddress = checkInAddress;
    }

    /**
     * Returns the raw "assigned_by" string from the payload, or null when that key was absent.
     */
    public String getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(String assignedBy) {
        this.assignedBy = assignedBy;
    }
}
