/*
 * Carries one lead activity entry as three strings: its content, a creation time and a timeline
 * value. The single constructor sets all three, and setters can change them later. With no
 * no-argument constructor, Java code that creates one must pass all three, and any of them may be
 * null. The time values stay strings, and nothing here parses or checks their format.
 */
package com.selvitia.toolyt.models;

public class LeadDetailsActivityModel {
    private String activityContent;
    private String createdAt;
    private String timeLine;

    public LeadDetailsActivityModel(String activityContent,String createdAt,String timeLine){
        this.activityContent = activityContent;
        this.createdAt = createdAt;
        this.timeLine = timeLine;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public void setTimeLine(String timeLine) {
        this.timeLine = timeLine;
    }
}
