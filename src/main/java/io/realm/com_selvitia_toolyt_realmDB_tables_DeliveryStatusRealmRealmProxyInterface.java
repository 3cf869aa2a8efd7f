/*
 * Declares accessor pairs for a delivery status entry holding an int id, a display name and an int
 * value.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_DeliveryStatusRealmRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$deliveryStatusName();
    public int realmGet$deliveryStatusValue();
    public void realmSet$id(int value);
    public void realmSet$deliveryStatusName(String value);
    public void realmSet$deliveryStatusValue(int value);
}
