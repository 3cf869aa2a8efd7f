/*
 * Declares the accessor contract for a stored visit record: each field appears as a realmGet$
 * reader paired with a realmSet$ writer of the same type. Most fields are plain Strings, including
 * dates, times and coordinates, while identifiers and flags are long or int primitives. Four
 * fields are RealmList collections that link a visit to custom fields, opportunities, contacts and
 * lead statuses. The interface holds no state and requires no call order; whatever implements it
 * owns the stored values.
 */
package io.realm;

import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.realmDB.tables.LeadStatusRealm;
import com.selvitia.toolyt.realmDB.tables.OpportunityListRealm;

/**
 * An implementing type must supply every accessor pair below, so adding or renaming a field means
 * adding both a getter and a setter here with matching types, or implementers stop compiling.
 */
public interface com_selvitia_toolyt_realmDB_tables_VisitListRealmRealmProxyInterface {
    /**
     * The id here and customerId below are primitive longs, so they have no null state and an
     * absent identifier cannot be detected by a null check.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$companyName();
    public void realmSet$companyName(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$custImage();
    public void realmSet$custImage(String value);
    public long realmGet$customerId();
    public void realmSet$customerId(long value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * The customer position is a single String, while the check-in position below is split into
     * checkInLat and checkInLang; no format is fixed for either, so code that parses them must
     * agree on one.
     */
    public String realmGet$customerLatLng();
    public void realmSet$customerLatLng(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$assignedBy();
    public void realmSet$assignedBy(String value);
    public String realmGet$customerName();
    public void realmSet$customerName(String value);
    public String realmGet$alongWithUsers();
    public void realmSet$alongWithUsers(String value);
    public String realmGet$assigneeName();
    public void realmSet$assigneeName(String value);
    /**
     * This is the first of four RealmList fields; the others hold OpportunityListRealm,
     * ContactsRealm and LeadStatusRealm elements. Like the String fields they are reference types,
     * so their setters can be given null, which the int and long setters cannot.
     */
    public RealmList<CustomFieldsModel> realmGet$customFields();
    public void realmSet$customFields(RealmList<CustomFieldsModel> value);
    public String realmGet$remarks();
    public void realmSet$remarks(String value);
    public String realmGet$visitContent();
    public void realmSet$visitContent(String value);
    public String realmGet$scheduleContent();
    public void realmSet$scheduleContent(String value);
    public String realmGet$scheduleLatLng();
    public void realmSet$scheduleLatLng(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    /**
     * The date and time are separate Strings here, scheduleDatetime holds them as one value, and
     * scheduleDate and scheduleTime split them again; nothing links these fields, so writing one
     * leaves the others unchanged.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public String realmGet$scheduleTime();
    public void realmSet$scheduleTime(String value);
    public String realmGet$scheduleDatetime();
    public void realmSet$scheduleDatetime(String value);
    /**
     * The fields status, statusType, visitStatus, labelStatus and rescheduleStatus are independent
     * ints with no declared range, and the setters accept any int, including negatives.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$statusType();
    public void realmSet$statusType(int value);
    public String realmGet$checkInTime();
    public void realmSet$checkInTime(String value);
    public String realmGet$checkInAddress();
    public void realmSet$checkInAddress(String value);
    public String realmGet$checkInLat();
    public void realmSet$checkInLat(String value);
    public String realmGet$checkInLang();
    public void realmSet$checkInLang(String value);
    public String realmGet$checkOutTime();
    public void realmSet$checkOutTime(String value);
    public String realmGet$cancelledUser();
    public void realmSet$cancelledUser(String value);
    public String realmGet$cancelledUserName();
    public void realmSet$cancelledUserName(String value);
    /**
     * The cancelledDatetime field sits beside cancelledDate and cancelledTime; each is stored
     * separately and must be set on its own for them to stay consistent.
     */
    public String realmGet$cancelledDatetime();
    public void realmSet$cancelledDatetime(String value);
    public String realmGet$cancelReason();
    public void realmSet$cancelReason(String value);
    public String realmGet$cancelledDate();
    public void realmSet$cancelledDate(String value);
    public String realmGet$cancelledTime();
    public void realmSet$cancelledTime(String value);
    public String realmGet$nextActionDate();
    public void realmSet$nextActionDate(String value);
    public String realmGet$nextActionTime();
    public void realmSet$nextActionTime(String value);
    public String realmGet$scheduledOrNot();
    public void realmSet$scheduledOrNot(String value);
    public String realmGet$comments();
    public void realmSet$comments(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$accuracy();
    public void realmSet$accuracy(String value);
    public String realmGet$scheduleDate();
    public void realmSet$scheduleDate(String value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public RealmList<OpportunityListRealm> realmGet$opportunities();
    public void realmSet$opportunities(RealmList<OpportunityListRealm> value);
    public int realmGet$rescheduleStatus();
    public void realmSet$rescheduleStatus(int value);
    /**
     * These switches are ints rather than booleans, so they can hold more than two states; readers
     * should compare against the exact values the writers store.
     */
    public int realmGet$checkInEnabled();
    public void realmSet$checkInEnabled(int value);
    public int realmGet$checkOutEnabled();
    public void realmSet$checkOutEnabled(int value);
    public int realmGet$baseFlag();
    public void realmSet$baseFlag(int value);
    /**
     * This field is an int while customerId is a long, so copying customerId into it needs a cast,
     * and a value such as 3000000000 exceeds 2147483647 and would wrap.
     */
    public int realmGet$customerContactId();
    public void realmSet$customerContactId(int value);
    public String realmGet$visitMode();
    public void realmSet$visitMode(String value);
    public RealmList<ContactsRealm> realmGet$contacts();
    public void realmSet$contacts(RealmList<ContactsRealm> value);
    /**
     * The leadStatus field holds a list of entries, while leadStatusName, leadStatusType and
     * leadStatusId store one status inline; the two forms are not tied, so updating one does not
     * change the other.
     */
    public RealmList<LeadStatusRealm> realmGet$leadStatus();
    public void realmSet$leadStatus(RealmList<LeadStatusRealm> value);
    public String realmGet$leadStatusName();
    public void realmSet$leadStatusName(String value);
    public String realmGet$leadStatusType();
    public void realmSet$leadStatusType(String value);
    public int realmGet$leadStatusId();
    public void realmSet$leadStatusId(int value);
    public int realmGet$visitStatus();
    public void realmSet$visitStatus(int value);
    public int realmGet$reasonId();
    public void realmSet$reasonId(int value);
    public int realmGet$subReasonId();
    public void realmSet$subReasonId(int value);
    public int realmGet$labelStatus();
    public void realmSet$labelStatus(int value);
    public int realmGet$updateMissedVisit();
    public void realmSet$updateMissedVisit(int value);
    /**
     * The delivery, payment and order privileges are stored on each visit as separate ints with no
     * declared range.
     */
    public int realmGet$deliveryPrivilege();
    public void realmSet$deliveryPrivilege(int value);
    public int realmGet$paymentPrivilege();
    public void realmSet$paymentPrivilege(int value);
    public int realmGet$orderPrivilege();
    public void realmSet$orderPrivilege(int value);
}
