/*
 * Declares the realmGet$ and realmSet$ pairs for one expense entry. The entry covers the amount
 * and currency, dates, payment mode and purpose, approval and claim states, and the invoice image.
 * It also covers travel details such as distance, places, round trip and vehicle rate. Getters
 * come first and setters follow in the same order, each setter taking its getter's type.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_ExpensesListRealmRealmProxyInterface {
    public int realmGet$userId();
    public String realmGet$customFields();
    public String realmGet$rejectionReason();
    /**
     * amount is an int while distance below is a double, so amounts hold whole numbers only; a
     * value such as 12.50 cannot be stored here.
     */
    public int realmGet$amount();
    public int realmGet$claimStatus();
    public String realmGet$currencySymbol();
    public int realmGet$approveStatus();
    public String realmGet$expenseDate();
    public int realmGet$payModeId();
    public String realmGet$comment();
    public int realmGet$purposeId();
    public int realmGet$baseFlag();
    /**
     * isUpdateSynced is typed as java.util.Date rather than boolean, so callers read and write a
     * timestamp here.
     */
    public java.util.Date realmGet$isUpdateSynced();
    public int realmGet$expenseId();
    public String realmGet$invoiceImage();
    public String realmGet$invoiceImageUrl();
    public int realmGet$type();
    /**
     * distance is the only double field; currentRate and roundTrip further down are ints.
     */
    public double realmGet$distance();
    public String realmGet$placeFrom();
    public String realmGet$placeTo();
    public String realmGet$referenceId();
    public int realmGet$roundTrip();
    public int realmGet$currentRate();
    public int realmGet$bikeCar();
    public int realmGet$expenseStatus();
    public int realmGet$expenseApprove();
    public String realmGet$customId();
    /**
     * payModeType and purposeType store names as strings next to the int payModeId and purposeId,
     * so one record carries both the id and the name for each.
     */
    public String realmGet$payModeType();
    public String realmGet$purposeType();
    public void realmSet$userId(int value);
    public void realmSet$customFields(String value);
    public void realmSet$rejectionReason(String value);
    public void realmSet$amount(int value);
    public void realmSet$claimStatus(int value);
    public void realmSet$currencySymbol(String value);
    public void realmSet$approveStatus(int value);
    public void realmSet$expenseDate(String value);
    public void realmSet$payModeId(int value);
    public void realmSet$comment(String value);
    public void realmSet$purposeId(int value);
    public void realmSet$baseFlag(int value);
    public void realmSet$isUpdateSynced(java.util.Date value);
    public void realmSet$expenseId(int value);
    public void realmSet$invoiceImage(String value);
    public void realmSet$invoiceImageUrl(String value);
    public void realmSet$type(int value);
    public void realmSet$distance(double value);
    public void realmSet$placeFrom(String value);
    public void realmSet$placeTo(String value);
    public void realmSet$referenceId(String value);
    public void realmSet$roundTrip(int value);
    public void realmSet$currentRate(int value);
    public void realmSet$bikeCar(int value);
    public void realmSet$expenseStatus(int value);
    public void realmSet$expenseApprove(int value);
    public void realmSet$customId(String value);
    public void realmSet$payModeType(String value);
    public void realmSet$purposeType(String value);
}
