/*
 * Holds one notifications reply as Gson reads it. It carries a list of Notification entries, a
 * status code and three separate integer counters, each bound to a JSON key through
 * @SerializedName and reached through plain getters and setters.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotiifcationResponse {

    /**
     * The key is spelled notifiactionCount exactly. Gson matches this string, not the field name,
     * so if it differs from the incoming key the count silently stays 0.
     */
    @Expose
    @SerializedName("notifiactionCount")
    private int notifiactionCount;
    /**
     * Has no initializer, so the list is null rather than empty when the notifications key is
     * missing; check for null before iterating.
     */
    @Expose
    @SerializedName("notifications")
    private ArrayList<Notification> notifications;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("unreadNotifiationCount")
    private int unreadNotifiationCount;
    @Expose
    @SerializedName("unreadCount")
    private int unreadCount;

    public int getNotifiactionCount() {
        return notifiactionCount;
    }

    public void setNotifiactionCount(int notifiactionCount) {
        this.notifiactionCount = notifiactionCount;
    }

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(ArrayList<Notification> notifications) {
        this.notifications = notifications;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUnreadNotifiationCount() {
        return unreadNotifiationCount;
    }

    public void setUnreadNotifiationCount(int unreadNotifiationCount) {
        this.unreadNotifiationCount = unreadNotifiationCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
