/*
 * One named opportunity graph. graphName labels it, and oppCount is the series of points, each
 * giving open, won and closed counts for a date string. Gson fills everything, and the getters
 * return the stored objects as they are.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpportunityInsightGraphModel {

    @SerializedName("oppCount")
    @Expose
    private  List<OppCount> oppCount = null;

    @SerializedName("graphName")
    @Expose
    private String graphName;

    public List<OppCount> getOppCount() {
        return oppCount;
    }

    public void setOppCount(List<OppCount> oppCount) {
        this.oppCount = oppCount;
    }

    public String getGraphName() {
        return graphName;
    }

    public void setGraphName(String graphName) {
        this.graphName = graphName;
    }


    /**
     * One point on the graph. The counts are Integer rather than int, so a missing key leaves
     * null, and unboxing such a value throws a NullPointerException.
     */
    public class OppCount {

        @SerializedName("open")
        @Expose
        private Integer open;
        @SerializedName("won")
        @Expose
        private Integer won;
        @SerializedName("closed")
        @Expose
        private Integer closed;
        /**
         * The date is stored exactly as sent. No parsing or ordering happens here.
         */
        @SerializedName("date")
        @Expose
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Integer getOpen() {
            return open;
        }

        public void setOpen(Integer open) {
            this.open = open;
        }

        public Integer getWon() {
            return won;
        }

        public void setWon(Integer won) {
            this.won = won;
        }

        public Integer getClosed() {
            return closed;
        }

        public void setClosed(Integer closed) {
            this.closed = closed;
        }

    }

}
