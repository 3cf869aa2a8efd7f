/*
 * Declares accessor pairs for one product line of an order. The line is linked by orderId and
 * productId and holds quantities, price, stock and status values, plus a Date of last update.
 */
package io.realm;

import java.util.Date;

public interface com_selvitia_toolyt_realmDB_tables_OrderProductsListRealmRealmProxyInterface {
    public int realmGet$orderId();
    public void realmSet$orderId(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    /**
     * price is a boxed Double, unlike the primitive numbers in this interface, so the signature
     * allows null and unboxing a null result into a double would throw NullPointerException.
     */
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public int realmGet$freeQuantity();
    public void realmSet$freeQuantity(int value);
    public int realmGet$stock();
    public void realmSet$stock(int value);
    /**
     * lastUpdatedTime is a Date, while the order list itself keeps its timestamps as Strings.
     */
    public Date realmGet$lastUpdatedTime();
    public void realmSet$lastUpdatedTime(Date value);
    public int realmGet$stockStatus();
    public void realmSet$stockStatus(int value);
    public int realmGet$freeQuantityStatus();
    public void realmSet$freeQuantityStatus(int value);
}
