/*
 * Carries one notice board between the server's JSON and the screens. Gson fills the private
 * fields from the keys in @SerializedName. The getters only read them, so a parsed board does not
 * change. A key missing from the reply leaves its int field at 0 and its String field null.
 */
package com.selvitia.toolyt.models.Broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A notice board: name, logo, description, member count and whether it is active. Serializable
 * so it can be passed to the edit screen.
 */
public class Board implements Serializable {

    @SerializedName("board_id")
    @Expose
    private int boardId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * The active state is an int, not a boolean, so any check on it is a numeric comparison.
     */
    @SerializedName("is_active")
    @Expose
    private int isActive;

    /**
     * Read from "members_count"; the getter keeps the same spelling, getMemebersCount.
     */
    @SerializedName("members_count")
    @Expose
    private int memebersCount;

    @SerializedName("time_line")
    @Expose
    private String timeLine;

    public int getBoardId() {
        return boardId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getMemebersCount() {
        return memebersCount;
    }

    public String getTimeLine() {
        return timeLine;
    }
}
