/*
 * A product list response: Gson fills one RealmList of products from "viewProducts" and one of
 * categories from "viewCategory". Each list is exposed and replaced by reference through getters
 * and setters.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import io.realm.RealmList;

public class ProductsListResponse{

    @SerializedName("viewProducts")
    @Expose
    private RealmList<ProductsRealm> productsRealms;

    @SerializedName("viewCategory")
    @Expose
    private RealmList<ProductCategoriesRealm> productCategoriesRealms;

    public RealmList<ProductsRealm> getProductsRealms() {
        return productsRealms;
    }

    public void setProductsRealms(RealmList<ProductsRealm> productsRealms) {
        this.productsRealms = productsRealms;
    }

    public RealmList<ProductCategoriesRealm> getProductCategoriesRealms() {
        return productCategoriesRealms;
    }

    public void setProductCategoriesRealms(RealmList<ProductCategoriesRealm> productCategoriesRealms) {
        this.productCategoriesRealms = productCategoriesRealms;
    }
}
