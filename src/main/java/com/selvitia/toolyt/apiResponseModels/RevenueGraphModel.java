package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of app/revenueGraph: the graph title and one revenue value per date, in the order the
 * bars are drawn.
 */
public class RevenueGraphModel {

    @SerializedName("graph_name")
    @Expose
    private String graphName;

    @SerializedName("revenue")
    @Expose
    private List<Revenue> revenue;

    public String getGraphName() {
        return graphName;
    }

    public List<Revenue> getRevenue() {
        return revenue;
    }

    /**
     * The revenue of one date.
     */
    public static class Revenue {

        @SerializedName("date")
        @Expose
        private String date;

        @SerializedName("revenue")
        @Expose
        private double revenue;

        public String getDate() {
            return date;
        }

        public double getRevenue() {
            return revenue;
        }
    }
}
