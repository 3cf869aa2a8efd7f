package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of the daily progress report summary: its title, whether it holds text fields
 * (labelStatus 1) or image URLs, and its label/value rows.
 */
public class DprDetails {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("label_status")
    @Expose
    private int labelStatus;

    @SerializedName("details")
    @Expose
    private List<Labels> details;

    public String getLabel() {
        return label;
    }

    public int getLabelStatus() {
        return labelStatus;
    }

    public List<Labels> getDetails() {
        return details;
    }

    /**
     * One label/value row of a report section; the value may hold HTML.
     */
    public static class Labels {

        @SerializedName("label")
        @Expose
        private String label;

        @SerializedName("value")
        @Expose
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
