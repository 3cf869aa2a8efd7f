/*
 * Carries a status code plus product and product-category lists, typed as the Realm table classes
 * ProductsRealm and ProductCategoriesRealm. No field has @SerializedName, so JSON keys must match
 * the field names.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.selvitia.toolyt.realmDB.tables.ProductCategoriesRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.List;

public class GetStockDetailsModel {

    /**
     * Primitive, so a response without status leaves 0 here.
     */
    private int status;
    /**
     * Both lists stay null when their keys viewProducts and viewCategory are absent.
     */
    private List<ProductsRealm> viewProducts;
    private List<ProductCategoriesRealm> viewCategory;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ProductsRealm> getViewProducts() {
        return viewProducts;
    }

    public void setViewProducts(List<ProductsRealm> viewProducts) {
        this.viewProducts = viewProducts;
    }

    public List<ProductCategoriesRealm> getViewCategory() {
        return viewCategory;
    }

    public void setViewCategory(List<ProductCategoriesRealm> viewCategory) {
        this.viewCategory = viewCategory;
    }
}
