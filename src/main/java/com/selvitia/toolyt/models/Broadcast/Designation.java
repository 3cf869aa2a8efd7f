package com.selvitia.toolyt.models.Broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A designation a broadcast can be sent to; id 0 stands for all designations.
 */
public class Designation {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public Designation(int id, String categoryName) {
        this.id = id;
        this.categoryName = categoryName;
    }

    public long getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
