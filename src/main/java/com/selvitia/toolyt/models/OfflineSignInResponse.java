/*
 * Carries the result of an offline sign-in call: a status held as text rather than a number, the
 * numeric sign_in_id and a message, all filled by Gson from the matching JSON keys.
 */
package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflineSignInResponse {

    @Expose
    @SerializedName("status")
    String status;
    /**
     * Reads 0 when the reply has no sign_in_id key.
     */
    @Expose
    @SerializedName("sign_in_id")
    int sign_in_id;
    @Expose
    @SerializedName("message")
    String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSign_in_id() {
        return sign_in_id;
    }

    public void setSign_in_id(int sign_in_id) {
        this.sign_in_id = sign_in_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
