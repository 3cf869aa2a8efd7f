/*
 * Maps one JSON object of job customisation settings onto int fields: an id, a company id and one
 * int per option, such as product choice, notes, photos or ratings. Gson reads each field under
 * the snake_case key in its @SerializedName. Renaming a Java field keeps the mapping, but editing
 * an annotation string changes which key is read. Missing keys leave a field at 0. The values are
 * ints rather than booleans, and this class assigns them no meaning, so callers compare the
 * numbers themselves.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobsCustomisationModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("company_id")
    private int companyId;

    /**
     * From here to ratings, each option is a plain int with no range check. If Gson meets a JSON
     * value it cannot read as an int, such as 1.5, it throws while parsing instead of storing the
     * value.
     */
    @Expose
    @SerializedName("choose_product")
    private int chooseProduct;

    @Expose
    @SerializedName("notes")
    private int notes;

    @Expose
    @SerializedName("comments")
    private int comments;

    @Expose
    @SerializedName("image")
    private int image;

    @Expose
    @SerializedName("alternate_phone")
    private int alternatePhone;

    @Expose
    @SerializedName("purchase_date")
    private int purchaseDate;

    @Expose
    @SerializedName("warranty_date")
    private int warrantyDate;

    /**
     * The field name and the key finish_job_by_date both read like a date, yet it is typed int. A
     * date string in the JSON would therefore fail to parse here.
     */
    @Expose
    @SerializedName("finish_job_by_date")
    private int finishJobByDate;

    @Expose
    @SerializedName("signature")
    private int signature;

    @Expose
    @SerializedName("photos")
    private int photos;

    @Expose
    @SerializedName("ratings")
    private int ratings;


    /**
     * These accessors store and return the raw ints unchanged. The setters accept any value,
     * including negatives.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getChooseProduct() {
        return chooseProduct;
    }

    public void setChooseProduct(int chooseProduct) {
        this.chooseProduct = chooseProduct;
    }

    public int getNotes() {
        return notes;
    }

    public void setNotes(int notes) {
        this.notes = notes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getAlternatePhone() {
        return alternatePhone;
    }

    public void setAlternatePhone(int alternatePhone) {
        this.alternatePhone = alternatePhone;
    }

    public int getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(int purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public int getWarrantyDate() {
        return warrantyDate;
    }

    public void setWarrantyDate(int warrantyDate) {
        this.warrantyDate = warrantyDate;
    }

    public int getFinishJobByDate() {
        return finishJobByDate;
    }

    public void setFinishJobByDate(int finishJobByDate) {
        this.finishJobByDate = finishJobByDate;
    }

    public int getSignature() {
        return signature;
    }

    public void setSignature(int signature) {
        this.signature = signature;
    }

    public int getPhotos() {
        return photos;
    }

    public void setPhotos(int photos) {
        this.photos = photos;
    }

    public int getRatings() {
        return ratings;
    }

    public void setRatings(int ratings) {
        this.ratings = ratings;
    }
}
