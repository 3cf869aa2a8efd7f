package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one beat (a planned round of customer visits) in the beat list.
 */
public class BeatModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("beat_name")
    private String beatName;

    @Expose
    @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public String getBeatName() {
        return beatName;
    }

    public String getDescription() {
        return description;
    }
}
