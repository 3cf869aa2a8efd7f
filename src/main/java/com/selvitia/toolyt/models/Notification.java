package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One in-app notification. type picks the screen a tap opens (elementId is the lead, expense,
 * form... it is about); extra_datas is a JSON text with further ids.
 */
public class Notification {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * 1 when the notification must be marked read.
     */
    @SerializedName("read_required_status")
    @Expose
    private int readRequiredStatus;

    @SerializedName("read_status")
    @Expose
    private int readStatus;

    /**
     * 1 when a tap opens the element.
     */
    @SerializedName("deeplink_status")
    @Expose
    private int deeplinkStatus;

    @SerializedName("element_id")
    @Expose
    private long elementId;

    /**
     * 1 for a customer, anything else a lead.
     */
    @SerializedName("element_status")
    @Expose
    private int elementStatus;

    @SerializedName("extra_datas")
    @Expose
    private String extra_datas;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getReadRequiredStatus() {
        return readRequiredStatus;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getDeeplinkStatus() {
        return deeplinkStatus;
    }

    public long getElementId() {
        return elementId;
    }

    public int getElementStatus() {
        return elementStatus;
    }

    public String getExtra_datas() {
        return extra_datas;
    }
}
