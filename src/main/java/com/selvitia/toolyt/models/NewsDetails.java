/*
 * Gson fills the six string fields from a news details reply, and the getters return them as they
 * came. There are no setters, so the object is read-only after parsing.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of one news item about a customer: heading, text, source link and the customer it is
 * about.
 */
public class NewsDetails {

    /**
     * The id arrives as a string, unlike the numeric ids of several other models here.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("content_heading")
    @Expose
    private String content_heading;

    @SerializedName("content_text")
    @Expose
    private String content_text;

    @SerializedName("website_url")
    @Expose
    private String website_url;

    /**
     * Also a string, so matching it against a long customer id such as MapContentModel's needs a
     * parse first.
     */
    @SerializedName("customer_id")
    @Expose
    private String customer_id;

    @SerializedName("company_name")
    @Expose
    private String company_name;

    public String getId() {
        return id;
    }

    public String getContent_heading() {
        return content_heading;
    }

    public String getContent_text() {
        return content_text;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCompany_name() {
        return company_name;
    }
}
