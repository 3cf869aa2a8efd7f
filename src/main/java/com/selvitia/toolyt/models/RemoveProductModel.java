package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of adding, updating or removing products of a lead or deal: the products now attached,
 * the ones still available and the product categories.
 */
public class RemoveProductModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("products")
    @Expose
    private List<ProductsRealm> products;

    @SerializedName("remainingProducts")
    @Expose
    private List<ProductsRealm> remainingProducts;

    @SerializedName("viewCategory")
    @Expose
    private ArrayList<ProductCategoryModel> viewCategory;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductsRealm> getProducts() {
        return products;
    }

    public List<ProductsRealm> getRemainingProducts() {
        return remainingProducts;
    }

    public ArrayList<ProductCategoryModel> getViewCategory() {
        return viewCategory;
    }
}
