/*
 * Realm-style get/set pairs for a stored location entry. latitude and longitude are Strings while
 * distance is a float, so the coordinates must be parsed before any numeric work with distance.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_LocationTableRealmProxyInterface {
    public String realmGet$details();
    public void realmSet$details(String value);
    public float realmGet$distance();
    public void realmSet$distance(float value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$timeStamp();
    public void realmSet$timeStamp(String value);
}
