package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the insight dashboard: the summary tiles, the base URL of their icons and whether the
 * revenue graph is shown.
 */
public class InsightModel {

    @SerializedName("summary")
    @Expose
    private List<Summary> summary;

    @SerializedName("imageBaseURL")
    @Expose
    private String imageBaseURL;

    @SerializedName("revenueGraphStatus")
    @Expose
    private int revenueGraphStatus;

    public List<Summary> getSummary() {
        return summary;
    }

    public String getImageBaseURL() {
        return imageBaseURL;
    }

    public int getRevenueGraphStatus() {
        return revenueGraphStatus;
    }

    /**
     * One insight tile: name, value, change since the last period (e.g. "+12%") and icon path.
     */
    public static class Summary {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("value")
        @Expose
        private String value;

        @SerializedName("update")
        @Expose
        private String update;

        @SerializedName("icon")
        @Expose
        private String icon;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getUpdate() {
            return update;
        }

        public String getIcon() {
            return icon;
        }
    }
}
