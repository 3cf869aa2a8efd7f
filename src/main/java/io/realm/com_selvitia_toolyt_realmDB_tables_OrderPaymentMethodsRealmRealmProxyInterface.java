/*
 * Declares accessor pairs for a payment method: an int id and its name.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_OrderPaymentMethodsRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$paymentDetailsName();
    public void realmSet$paymentDetailsName(String value);
}
