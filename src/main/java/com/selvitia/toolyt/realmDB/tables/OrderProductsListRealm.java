/*
 * Stores one product line of an order: the order and product it belongs to as plain int ids, the
 * quantities, price, stock, two status codes and a last-updated Date. Nothing here links the line
 * to an order or product object, so callers join on orderId and productId themselves. All access
 * goes through the realmGet$/realmSet$ pairs, which a managed Realm proxy overrides to read and
 * write the database.
 */
package com.selvitia.toolyt.realmDB.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm table for the product lines of an order, keyed by id.
 */
public class OrderProductsListRealm extends RealmObject
        implements com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxyInterface {

    /**
     * orderId is not the key, so one order can have many lines; filter on it to collect them.
     */
    private int orderId;
    @PrimaryKey
    private int id;
    private int productId;
    private int quantity;
    /**
     * price is a boxed Double, so it can be null, unlike the int fields that start at 0. Unboxing
     * a null price throws NullPointerException.
     */
    private Double price;
    private int freeQuantity;
    private int stock;
    private Date lastUpdatedTime;
    /**
     * stockStatus and freeQuantityStatus are int codes with no meaning defined here; both start at
     * 0.
     */
    private int stockStatus;
    private int freeQuantityStatus;

    public OrderProductsListRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$orderId() {
        return orderId;
    }

    @Override
    public void realmSet$orderId(int value) {
        orderId = value;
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
    public int realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$productId(int value) {
        productId = value;
    }

    @Override
    public int realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$quantity(int value) {
        quantity = value;
    }

    @Override
    public Double realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(Double value) {
        price = value;
    }

    @Override
    public int realmGet$freeQuantity() {
        return freeQuantity;
    }

    @Override
    public void realmSet$freeQuantity(int value) {
        freeQuantity = value;
    }

    @Override
    public int realmGet$stock() {
        return stock;
    }

    @Override
    public void realmSet$stock(int value) {
        stock = value;
    }

    @Override
    public Date realmGet$lastUpdatedTime() {
        return lastUpdatedTime;
    }

    @Override
    public void realmSet$lastUpdatedTime(Date value) {
        lastUpdatedTime = value;
    }

    @Override
    public int realmGet$stockStatus() {
        return stockStatus;
    }

    @Override
    public void realmSet$stockStatus(int value) {
        stockStatus = value;
    }

    @Override
    public int realmGet$freeQuantityStatus() {
        return freeQuantityStatus;
    }

    @Override
    public void realmSet$freeQuantityStatus(int value) {
        freeQuantityStatus = value;
    }
}
