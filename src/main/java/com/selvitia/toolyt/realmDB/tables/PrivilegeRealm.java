/*
 * Stores a block of content as a string, with a type code and a last-updated string, keyed by id.
 * Writers use the four setters, each going through realmSet$ so a managed proxy stores the value.
 * The only public read is getContent, and callers parse that string themselves.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table for the user's privileges: content holds the privileges response as JSON, type
 * tells which kind of content a row holds (1 = privileges).
 */
public class PrivilegeRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_PrivilegeRealmRealmProxyInterface {

    /**
     * Because id is the primary key, writing the same id again as an update replaces that row's
     * content instead of adding a row.
     */
    @PrimaryKey
    private int id;
    /**
     * lastUpdatedDateTime is a String, not a Date, so it holds whatever text the caller passed,
     * unparsed.
     */
    private String lastUpdatedDateTime;
    private String content;
    /**
     * Nothing here checks type against content; a row holds whatever pair it was given.
     */
    private int type;

    public PrivilegeRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setLastUpdatedDateTime(String lastUpdatedDateTime) {
        realmSet$lastUpdatedDateTime(lastUpdatedDateTime);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public String realmGet$lastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    @Override
    public void realmSet$lastUpdatedDateTime(String value) {
        lastUpdatedDateTime = value;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        content = value;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }
}
