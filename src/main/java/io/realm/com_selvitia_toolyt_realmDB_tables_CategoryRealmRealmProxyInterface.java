/*
 * Declares get and set accessor pairs for three fields: the ints id and categoryIndustryId, and
 * the String subcategoryName.
 */
package io.realm;

public interface com_selvitia_toolyt_realmDB_tables_CategoryRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$categoryIndustryId();
    public void realmSet$categoryIndustryId(int value);
    public String realmGet$subcategoryName();
    public void realmSet$subcategoryName(String value);
}
