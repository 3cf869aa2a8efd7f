/*
 * Gson fills the six string fields from a news list reply, and the getters return them unchanged,
 * with no setters. content_heading and customer_id share their keys with NewsDetails, but the
 * customer's name comes from "customer_name" here and from "company_name" there.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the news list: heading, customer, publishing date and image.
 */
public class Newslist {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("content_heading")
    @Expose
    private String content_heading;

    @SerializedName("customer_id")
    @Expose
    private String customer_id;

    @SerializedName("customer_name")
    @Expose
    private String customer_name;

    /**
     * Kept as the server's text; no date parsing happens in this class.
     */
    @SerializedName("date_published")
    @Expose
    private String date_published;

    /**
     * The only camel-case field in the class; its JSON key stays image_url.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getContent_heading() {
        return content_heading;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getDate_published() {
        return date_published;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
