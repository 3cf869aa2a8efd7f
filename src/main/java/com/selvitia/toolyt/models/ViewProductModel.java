/*
 * Wraps a product listing response: an inventory status code, the product records as ProductsRealm
 * objects and the category list.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.ArrayList;
import java.util.List;

public class ViewProductModel {

    @SerializedName("inventoryStatus")
    private int inventoyStatus;
    /**
     * Starts as an empty list, so an absent key gives an empty list, not null.
     */
    @Expose
    @SerializedName("viewProducts")
    private List<ProductsRealm> viewProducts = new ArrayList<>();
    @Expose
    @SerializedName("viewCategory")
    private List<ProductCategoryModel> viewCategory = new ArrayList<>();

    public int getInventoyStatus() {
        return inventoyStatus;
    }

    public void setInventoyStatus(int inventoyStatus) {
        this.inventoyStatus = inventoyStatus;
    }

    public List<ProductsRealm> getViewProducts() {
        return viewProducts;
    }

    public void setViewProducts(List<ProductsRealm> viewProducts) {
        this.viewProducts = viewProducts;
    }

    public List<ProductCategoryModel> getViewCategory() {
        return viewCategory;
    }

    public void setViewCategory(List<ProductCategoryModel> viewCategory) {
        this.viewCategory = viewCategory;
    }
}
