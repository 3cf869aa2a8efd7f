/*
 * Holds one int from the JSON key dpr_image, left at 0 when absent; Dpr reads the same key as a
 * String.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DprCustomisationModel {
    @SerializedName("dpr_image")
    @Expose
     private  int dprImage;

    public int getDprImage() {
        return dprImage;
    }

    public void setDprImage(int dprImage) {
        this.dprImage = dprImage;
    }

}
