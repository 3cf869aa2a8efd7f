package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A task of a lead or customer.
 */
public class TaskModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("task_name")
    @Expose
    private String taskName;

    /**
     * 1 when a reminder is set.
     */
    @SerializedName("reminder_status")
    @Expose
    private int reminderStatus;

    public int getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getReminderStatus() {
        return reminderStatus;
    }
}
