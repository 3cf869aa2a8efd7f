/*
 * Id and name of a board, filled by Gson from the "id" and "name" keys and only read afterwards.
 */
package com.selvitia.toolyt.models.Broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A board a broadcast can be sent to.
 */
public class BroadCastBoard {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
