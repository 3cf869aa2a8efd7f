/*
 * Carries one JSON response that bundles a status string with lists of lead owners, product
 * categories and products, read by Gson through the @SerializedName keys.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.ArrayList;
import java.util.List;

public class CustomerLeadOwnerModel {
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Each list starts empty, so a response that omits the key yields an empty list, but an
     * explicit JSON null replaces it with null. The setters store the caller's list itself.
     */
    @Expose
    @SerializedName("leadOwners")
    private List<CustomerLeadOwner> leadOwners = new ArrayList<>();

    @Expose
    @SerializedName("viewCategory")
    private List<ProductCategoryModel> viewCategory = new ArrayList<>();

    /**
     * The entries are ProductsRealm objects, but this container is not a RealmObject, so only the
     * list items have a Realm type.
     */
    @Expose
    @SerializedName("products")
    private List<ProductsRealm> products = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the same list as getLeadOwners; the two getters differ only in name.
     */
    public List<CustomerLeadOwner> getCustomerLeadOwners() {
        return leadOwners;
    }

    public void setLeadOwners(List<CustomerLeadOwner> leadOwners) {
        this.leadOwners = leadOwners;
    }

    public List<ProductCategoryModel> getViewCategory() {
        return viewCategory;
    }

    public void setViewCategory(List<ProductCategoryModel> viewCategory) {
        this.viewCategory = viewCategory;
    }

    public List<CustomerLeadOwner> getLeadOwners() {
        return leadOwners;
    }

    public List<ProductsRealm> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsRealm> products) {
        this.products = products;
    }
}
