/*
 * Gson data holder for a list of BFSIData records under "data" plus a totalCount. It is read-only,
 * with getters and no setters, and the list is null when "data" is absent.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BFSIConnect {
    @SerializedName("data")
    private ArrayList<BFSIData> bfsiData;

    public ArrayList<BFSIData> getBfsiData() {
        return bfsiData;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @SerializedName("totalCount")
    @Expose
    private int totalCount;
}
