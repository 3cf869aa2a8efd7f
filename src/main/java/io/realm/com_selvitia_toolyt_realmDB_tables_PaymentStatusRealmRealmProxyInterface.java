/*
 * Declares accessor pairs for a payment status: an int id, a name and an int value.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_PaymentStatusRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$paymentStatusName();
    public void realmSet$paymentStatusName(String value);
    /**
     * paymentStatusValue is separate from id, so two records may share a value while keeping
     * different ids.
     */
    public int realmGet$paymentStatusValue();
    public void realmSet$paymentStatusValue(int value);
}
