package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.BeatModel;

import java.util.List;

/**
 * Response of app/fetch-all-beats: one page of the user's beats and the total number of beats.
 */
public class BeatResponseModel {

    @SerializedName("beats")
    @Expose
    private List<BeatModel> beats;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public List<BeatModel> getBeats() {
        return beats;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
