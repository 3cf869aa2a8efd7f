/*
 * Declares Realm getter and setter pairs for a side-menu option record. Its id is a boxed Integer
 * that can be null, unlike the two int settings.
 */
package io.realm;

public interface com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$menuName();
    public void realmSet$menuName(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public int realmGet$showIn();
    public void realmSet$showIn(int value);
    public int realmGet$appendUserId();
    public void realmSet$appendUserId(int value);
    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);
}
