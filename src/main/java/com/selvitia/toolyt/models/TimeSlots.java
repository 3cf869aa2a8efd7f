/*
 * Describes one schedule time slot read from JSON: an availability status, the schedule time and
 * two interval strings, plus a type field without Gson annotations.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeSlots {
    /**
     * Primitive int, so a slot whose JSON lacks "available_status" reads as 0.
     */
    @Expose
    @SerializedName("available_status")
    private int availableStatus;
    @Expose
    @SerializedName("schedule_time")
    private String scheduleTime;

    @Expose
    @SerializedName("interval")
    private String interval;
    @Expose
    @SerializedName("interval_times")
    private String intervalTimes;

    private int type;

    public int getAvailableStatus() {
        return availableStatus;
    }

    public void setAvailableStatus(int availableStatus) {
        this.availableStatus = availableStatus;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIntervalTimes() {
        return intervalTimes;
    }

    public void setIntervalTimes(String intervalTimes) {
        this.intervalTimes = intervalTimes;
    }
}
