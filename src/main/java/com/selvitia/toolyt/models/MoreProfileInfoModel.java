package com.selvitia.toolyt.models;

/**
 * One row of the profile info list: a drawable resource id for the icon and a title.
 */
public class MoreProfileInfoModel {

    private int image;
    private String title;

    public MoreProfileInfoModel(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
