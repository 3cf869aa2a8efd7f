/*
 * Holds one side-menu entry that Gson fills from JSON and Realm can store, keyed by id. Every
 * public getter and setter passes through the matching realmGet$ or realmSet$ method. On a plain
 * object those methods just read or write the field. A Realm proxy subclass that overrides them
 * sends the same calls to managed storage, so callers use one API whether the object is stored or
 * not.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SideMenuMoreOptionRealm extends RealmObject
        implements com_selvitia_toolyt_models_SideMenuMoreOptionRealmRealmProxyInterface {

    /**
     * Boxed Integer, so it stays null when the JSON has no "id"; as the primary key it identifies
     * the stored row, so two stored entries cannot share one value.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("menu_name")
    private String menuName;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("icon_url")
    private String iconUrl;
    /**
     * Primitive int, so a missing "show_in" or "append_user_id" key leaves 0.
     */
    @Expose
    @SerializedName("show_in")
    private int showIn;
    @Expose
    @SerializedName("append_user_id")
    private int appendUserId;

    /**
     * Reads through realmGet$id rather than the field, so a managed proxy can return the stored
     * value instead of this object's own field.
     */
    public Integer getId() {
        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public String getMenuName() {
        return realmGet$menuName();
    }

    public void setMenuName(String menuName) {
        realmSet$menuName(menuName);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public int getShowIn() {
        return realmGet$showIn();
    }

    public void setShowIn(int showIn) {
        realmSet$showIn(showIn);
    }

    public int getAppendUserId() {
        return realmGet$appendUserId();
    }

    public void setAppendUserId(int appendUserId) {
        realmSet$appendUserId(appendUserId);
    }

    public int realmGet$appendUserId() {
        return appendUserId;
    }

    public String realmGet$iconUrl() {
        return iconUrl;
    }

    public Integer realmGet$id() {
        return id;
    }

    public String realmGet$link() {
        return link;
    }

    public String realmGet$menuName() {
        return menuName;
    }

    public int realmGet$showIn() {
        return showIn;
    }

    public void realmSet$appendUserId(int value) {
        appendUserId = value;
    }

    public void realmSet$iconUrl(String value) {
        iconUrl = value;
    }

    public void realmSet$id(Integer value) {
        id = value;
    }

    public void realmSet$link(String value) {
        link = value;
    }

    public void realmSet$menuName(String value) {
        menuName = value;
    }

    public void realmSet$showIn(int value) {
        showIn = value;
    }

    /**
     * Only a Realm proxy instance takes this branch, attaching its Realm context before use; a
     * plain new object skips it and keeps its values in the fields.
     */
    public SideMenuMoreOptionRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
