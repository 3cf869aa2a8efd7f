/*
 * Declares accessor pairs for one row of an order listing. The row holds order and customer ids,
 * names, dates stored as Strings, a total amount and several int status values. Each getter and
 * setter works on one field on its own.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_OrderListRealmRealmProxyInterface {
    public int realmGet$orderId();
    public void realmSet$orderId(int value);
    public String realmGet$orderNumber();
    public void realmSet$orderNumber(String value);
    /**
     * date, createdAt, updatedAt and deliveryDate are all Strings, so no date type checks the
     * format of what is stored.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public int realmGet$customerId();
    public void realmSet$customerId(int value);
    public String realmGet$customerName();
    public void realmSet$customerName(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$companyName();
    public void realmSet$companyName(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    /**
     * totalAmount is a float, so large or precise amounts are rounded to about seven significant
     * digits.
     */
    public float realmGet$totalAmount();
    public void realmSet$totalAmount(float value);
    public int realmGet$visitOrderId();
    public void realmSet$visitOrderId(int value);
    public int realmGet$orderTakenBy();
    public void realmSet$orderTakenBy(int value);
    public String realmGet$deliveryDate();
    public void realmSet$deliveryDate(String value);
    /**
     * deliveryStatus, approvalStatus, fullOrPartialDelivery and totalPaymentStatus are ints, not
     * enums or booleans, and their meaning is set by the code that reads them.
     */
    public int realmGet$deliveryStatus();
    public void realmSet$deliveryStatus(int value);
    public int realmGet$approvalStatus();
    public void realmSet$approvalStatus(int value);
    public int realmGet$fullOrPartialDelivery();
    public void realmSet$fullOrPartialDelivery(int value);
    public int realmGet$totalPaymentStatus();
    public void realmSet$totalPaymentStatus(int value);
}
