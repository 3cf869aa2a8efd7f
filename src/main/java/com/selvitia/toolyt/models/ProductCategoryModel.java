/*
 * Maps one product category from JSON through Gson SerializedName keys onto an id, a company id, a
 * name and a selection status code. It also carries two fields with no SerializedName or Expose: a
 * list of ProductsRealm items and a checked flag. It is Serializable, so an instance can be passed
 * as a serialized object.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.io.Serializable;
import java.util.List;

public class ProductCategoryModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("company_id")
    @Expose
    private int companyId;

    @SerializedName("product_category")
    @Expose
    private String productCategory;

    /**
     * Kept as an int under its JSON name; no setter exists, so outside the class it changes only
     * through the JSON mapping.
     */
    @SerializedName("category_selection_enabled_status")
    @Expose
    private int category_selection_enabled_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategory_selection_enabled_status() {
        return category_selection_enabled_status;
    }

    /**
     * Boxed Boolean starting at false; setChecked accepts null, after which getChecked returns
     * null rather than false.
     */
    private Boolean isChecked=false;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String product_category) {
        this.productCategory = product_category;
    }

    List<ProductsRealm> products;

    public List<ProductsRealm> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsRealm> products) {
        this.products = products;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }
}
