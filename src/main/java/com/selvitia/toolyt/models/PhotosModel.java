package com.selvitia.toolyt.models;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Photos or documents of a lead or customer. From the server it holds the file names and, for
 * each, whether the user may remove it (1) or not; on the device one instance is one picked image.
 */
public class PhotosModel {

    @SerializedName("names")
    @Expose
    private List<String> names;

    @SerializedName("remove_status")
    @Expose
    private List<Integer> removeStatus;

    private int id;

    private String imageName;

    private boolean nonRemovable;

    private String photoPath;

    private String base64Photo;

    private boolean selected;

    /**
     * Transient so Gson neither reads nor writes the bitmap.
     */
    private transient Bitmap photo;

    public List<String> getNames() {
        return names;
    }

    public List<Integer> getRemoveStatus() {
        return removeStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isNonRemovable() {
        return nonRemovable;
    }

    public void setNonRemovable(boolean nonRemovable) {
        this.nonRemovable = nonRemovable;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getBase64Photo() {
        return base64Photo;
    }

    public void setBase64Photo(String base64Photo) {
        this.base64Photo = base64Photo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }
}
