package com.selvitia.toolyt.models.Leaders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user on the leader board: name, designation, points and profile picture.
 */
public class LeaderModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    /**
     * Null when the user has no points yet.
     */
    @SerializedName("point")
    @Expose
    private Integer point;

    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getPoint() {
        return point;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
