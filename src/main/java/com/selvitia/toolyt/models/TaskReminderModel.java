/*
 * Carries one task reminder's id, period, time and comment text between JSON and the app through
 * plain fields with getters and setters.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskReminderModel {

    /**
     * Primitive ints: a key missing from the JSON leaves 0.
     */
    @Expose
    @SerializedName("reminder_id")
    private int reminderId;
    @Expose
    @SerializedName("reminder_period")
    private int reminderPeriod;
    @Expose
    @SerializedName("reminder_time")
    private int reminderTime;
    @SerializedName("comments")
    private String comments;

    public int getReminderId() {
        return reminderId;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public int getReminderPeriod() {
        return reminderPeriod;
    }

    public void setReminderPeriod(int reminderPeriod) {
        this.reminderPeriod = reminderPeriod;
    }

    public int getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(int reminderTime) {
        this.reminderTime = reminderTime;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
