/*
 * Gson data holder for a reply's message and integer status, both package-private fields exposed
 * through getters only. Status is 0 when absent.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BSFIUpdateStatus {

    @SerializedName("message")
    @Expose
    String message;

    @SerializedName("status")
    @Expose
    int status;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
