/*
 * Gson data holder with product categories, products, customers, custom fields and three integer
 * flags, each read from its own JSON key. Categories, products and customers start as empty
 * ArrayLists, but customFields has no default. Every member is a plain get/set pair with no
 * checks.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.ArrayList;
import java.util.List;

public class AddOpportunityDetailsModel {

    /**
     * Read from "viewCategory". It starts as an empty list, so the getter returns an empty list
     * rather than null when the key is missing.
     */
    @SerializedName("viewCategory")
    @Expose
    private List<ProductCategoryModel> productCategories = new ArrayList<>();

    /**
     * Products are parsed straight into ProductsRealm objects, with no separate model class in
     * between.
     */
    @SerializedName("products")
    @Expose
    private List<ProductsRealm> products = new ArrayList<>();

    @SerializedName("viewCustomers")
    @Expose
    private List<CustomersListRealm> customers = new ArrayList<>();

    /**
     * Unlike the three lists above, this one has no default, so it is null if "viewFormLabelOrder"
     * is absent.
     */
    @SerializedName("viewFormLabelOrder")
    @Expose
    private List<CustomFieldsModel> customFields;

    /**
     * The three int flags keep the Java default of 0 when their keys are missing, so an absent
     * flag reads the same as a sent 0.
     */
    @SerializedName("productPricingStatus")
    @Expose
    private int productPricingStatus;

    @SerializedName("dealForCustomerOrLeadStatus")
    @Expose
    private int dealForCustomerOrLeadStatus;

    /**
     * This key uses snake_case, unlike the camelCase keys above. The JSON name must match it
     * exactly for the flag to be filled.
     */
    @SerializedName("category_selection_enabled_status")
    @Expose
    private int categorySelectionEnabledStatus;

    public List<ProductCategoryModel> getProductCategories() {
        return productCategories;
    }

    public void setProductCategories(List<ProductCategoryModel> productCategories) {
        this.productCategories = productCategories;
    }

    public List<ProductsRealm> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsRealm> products) {
        this.products = products;
    }

    public List<CustomersListRealm> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomersListRealm> customers) {
        this.customers = customers;
    }

    public List<CustomFieldsModel> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldsModel> customFields) {
        this.customFields = customFields;
    }

    public int getProductPricingStatus() {
        return productPricingStatus;
    }

    public void setProductPricingStatus(int productPricingStatus) {
        this.productPricingStatus = productPricingStatus;
    }

    public int getDealForCustomerOrLeadStatus() {
        return dealForCustomerOrLeadStatus;
    }

    public void setDealForCustomerOrLeadStatus(int dealForCustomerOrLeadStatus) {
        this.dealForCustomerOrLeadStatus = dealForCustomerOrLeadStatus;
    }

    public int getCategorySelectionEnabledStatus() {
        return categorySelectionEnabledStatus;
    }

    public void setCategorySelectionEnabledStatus(int categorySelectionEnabledStatus) {
        this.categorySelectionEnabledStatus = categorySelectionEnabledStatus;
    }
}
