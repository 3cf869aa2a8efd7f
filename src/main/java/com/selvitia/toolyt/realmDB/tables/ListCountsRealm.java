/*
 * Keeps one progress row per list under a string key: the page reached, the total item count and a
 * text update date. Callers build a row with the four-argument constructor, change it with
 * setPageNumber, setTotalItemCount and setUpdatedDate, and read the page and count back through
 * the getters. Every value passes through the realmGet$/realmSet$ accessors, so a managed proxy
 * sees each change.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm table recording download progress per list, keyed by tableName (usually a table's
 * class name): the page reached, the item count and when it was updated.
 */
public class ListCountsRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_ListCountsRealmRealmProxyInterface {

    /**
     * Not the key, and neither constructor nor any public setter assigns it, so it stays 0 unless
     * realmSet$id is called.
     */
    private int id;
    private int pageNumber;
    /**
     * Primary key, so each list name has at most one row; writing a second row with the same name
     * must be done as an update.
     */
    @PrimaryKey
    private String tableName;
    private int totalItemCount;
    /**
     * Has a setter but no public getter; read it through realmGet$updatedDate.
     */
    private String updatedDate;

    /**
     * No-argument constructor that Realm needs; a proxy instance has its object context injected.
     */
    public ListCountsRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the context first when this is a proxy, then sets the four fields through realmSet$
     * so the values reach the proxy. For example, a call with "LeaveRequestsRealm", 120, 3 and a
     * date records page 3 of 120 items under that name, with id left at 0.
     */
    public ListCountsRealm(String tableName, int totalItemCount, int pageNumber,
            String updatedDate) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tableName(tableName);
        realmSet$totalItemCount(totalItemCount);
        realmSet$pageNumber(pageNumber);
        realmSet$updatedDate(updatedDate);
    }

    public int getPageNumber() {
        return realmGet$pageNumber();
    }

    public void setPageNumber(int pageNumber) {
        realmSet$pageNumber(pageNumber);
    }

    public int getTotalItemCount() {
        return realmGet$totalItemCount();
    }

    public void setTotalItemCount(int totalItemCount) {
        realmSet$totalItemCount(totalItemCount);
    }

    public void setUpdatedDate(String updatedDate) {
        realmSet$updatedDate(updatedDate);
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
    public int realmGet$pageNumber() {
        return pageNumber;
    }

    @Override
    public void realmSet$pageNumber(int value) {
        pageNumber = value;
    }

    @Override
    public String realmGet$tableName() {
        return tableName;
    }

    @Override
    public void realmSet$tableName(String value) {
        tableName = value;
    }

    @Override
    public int realmGet$totalItemCount() {
        return totalItemCount;
    }

    @Override
    public void realmSet$totalItemCount(int value) {
        totalItemCount = value;
    }

    @Override
    public String realmGet$updatedDate() {
        return updatedDate;
    }

    @Override
    public void realmSet$updatedDate(String value) {
        updatedDate = value;
    }
}
