/*
 * Maps one category JSON object onto a Realm row. Gson fills id and productCategory from their
 * keys, and the two public getters read them back through realmGet$, so they also work on managed
 * proxies. There are no public setters, so values change only through Gson or the realmSet$ pairs.
 */
package com.selvitia.toolyt.realmDB.tables;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Realm table for product categories, keyed by id. Parsed by Gson from the category lists;
 * Serializable so it can travel inside OrderDetailsModel.
 */
public class ProductCategoriesRealm extends RealmObject
        implements Serializable,
        com_selvitia_toolyt_realmDB_tables_ProductCategoriesRealmRealmProxyInterface {

    /**
     * A JSON object without id leaves id at 0, the same primary key value any other such object
     * would get.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("product_category")
    private String productCategory;

    /**
     * Realm needs this public no-argument constructor; on a managed proxy it injects the Realm
     * context.
     */
    public ProductCategoriesRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public String getProductCategory() {
        return realmGet$productCategory();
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
    public String realmGet$productCategory() {
        return productCategory;
    }

    @Override
    public void realmSet$productCategory(String value) {
        productCategory = value;
    }
}
