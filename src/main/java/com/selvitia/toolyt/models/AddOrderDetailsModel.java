/*
 * Gson data holder for a status code, a currency symbol, and lists of customers, categories and
 * products. The lists start empty and status starts at -1, so a response that omits one of these
 * keys leaves the default in place.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.ArrayList;
import java.util.List;

public class AddOrderDetailsModel {

    /**
     * -1 remains when "status" is absent, which keeps a missing value apart from a status of 0
     * sent by the server.
     */
    @SerializedName("status")
    @Expose
    private int status = -1;

    @SerializedName("viewCustomers")
    @Expose
    private List<CustomersListRealm> viewCustomers = new ArrayList<>();

    /**
     * Has no default, so it is null unless the JSON carries "company_currency_symbol".
     */
    @SerializedName("company_currency_symbol")
    @Expose
    private String companyCurrencySymbol;

    @SerializedName("viewCategory")
    @Expose
    private List<ProductCategoryModel> viewCategory = new ArrayList<>();

    /**
     * The field is named products but is filled from the "viewProducts" key.
     */
    @SerializedName("viewProducts")
    @Expose
    private List<ProductsRealm> products = new ArrayList<>();


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CustomersListRealm> getViewCustomers() {
        return viewCustomers;
    }

    public void setViewCustomers(List<CustomersListRealm> viewCustomers) {
        this.viewCustomers = viewCustomers;
    }

    public List<ProductCategoryModel> getViewCategory() {
        return viewCategory;
    }

    public void setViewCategory(List<ProductCategoryModel> viewCategory) {
        this.viewCategory = viewCategory;
    }

    public List<ProductsRealm> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsRealm> products) {
        this.products = products;
    }

    public String getCompanyCurrencySymbol() {
        return companyCurrencySymbol;
    }

    public void setCompanyCurrencySymbol(String companyCurrencySymbol) {
        this.companyCurrencySymbol = companyCurrencySymbol;
    }
}
