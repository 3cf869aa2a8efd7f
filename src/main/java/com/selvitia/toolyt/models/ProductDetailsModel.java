/*
 * Wraps a product-details response: the viewProductDetails object is read into a ProductsRealm and
 * the fields array into a list of CustomFieldsModel, each through Gson SerializedName keys; either
 * stays null when its key is absent.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.List;

public class ProductDetailsModel {

    @SerializedName("viewProductDetails")
    @Expose
    ProductsRealm productModel;

    public ProductsRealm getProductModel() {
        return productModel;
    }

    public void setProductModel(ProductsRealm productModel) {
        this.productModel = productModel;
    }

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }

    @SerializedName("fields")
    @Expose
    List<CustomFieldsModel> customFields;
}
