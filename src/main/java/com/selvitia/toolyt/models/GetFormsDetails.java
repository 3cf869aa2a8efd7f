/*
 * Holds the detail response for one form: field definitions under the key viewFormLabelOrder,
 * product data, a PDF download flag, section data, and a status and message. The accessors only
 * get and set. Any rule tying productEnableStatus to the product lists, or sectionEnableStatus to
 * sections, is left to callers.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.realmDB.tables.ProductsRealm;

import java.util.ArrayList;
import java.util.List;

public class GetFormsDetails {

    /**
     * The key viewFormLabelOrder lands in formDetails, which stays null when the key is absent.
     */
    @SerializedName("viewFormLabelOrder")
    @Expose
    private List<CustomFieldsModel> formDetails;

    /**
     * Kept as a raw string; nothing here turns it into objects.
     */
    @SerializedName("added_product_details")
    @Expose
    private String addedProductDetails;

    @SerializedName("product_enable_status")
    @Expose
    private int productEnableStatus;

    /**
     * Both lists start empty and stay empty when their keys are absent, but an explicit JSON null
     * replaces them with null.
     */
    @SerializedName("selected_product_details")
    @Expose
    private List<ProductsRealm> products = new ArrayList<>();

    @SerializedName("selected_category_details")
    @Expose
    private List<ProductCategoryModel> productCategories = new ArrayList<>();

    @SerializedName("downloadPdfEnabled")
    @Expose
    private int downloadPdfEnabled;

    private int sectionEnableStatus;

    /**
     * sectionId is a String kept apart from the sections list; no link between them is checked.
     */
    @SerializedName("section_id")
    @Expose
    private String sectionId;

    @SerializedName("sections")
    @Expose
    private List<Section> sections;

 
    /**
     * status and message have no annotations, so default Gson reads the keys status and message;
     * missing keys give 0 and null.
     */
    private int status;

    private String message;



    public List<CustomFieldsModel> getFormDetails() {
        return formDetails;
    }

    public void setFormDetails(List<CustomFieldsModel> formDetails) {
        this.formDetails = formDetails;
    }

    public String getAddedProductDetails() {
        return addedProductDetails;
    }

    public void setAddedProductDetails(String addedProductDetails) {
        this.addedProductDetails = addedProductDetails;
    }

    public int getProductEnableStatus() {
        return productEnableStatus;
    }

    public void setProductEnableStatus(int productEnableStatus) {
        this.productEnableStatus = productEnableStatus;
    }

    public List<ProductsRealm> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsRealm> products) {
        this.products = products;
    }

    public List<ProductCategoryModel> getProductCategories() {
        return productCategories;
    }

    public void setProductCategories(List<ProductCategoryModel> productCategories) {
        this.productCategories = productCategories;
    }

    public int getDownloadPdfEnabled() {
        return downloadPdfEnabled;
    }

    public void setDownloadPdfEnabled(int downloadPdfEnabled) {
        this.downloadPdfEnabled = downloadPdfEnabled;
    }

    public int getSectionEnableStatus() {
        return sectionEnableStatus;
    }

    public void setSectionEnableStatus(int sectionEnableStatus) {
        this.sectionEnableStatus = sectionEnableStatus;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
