package com.selvitia.toolyt.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the forgot-password request: on status 1 the one-time password sent to the user and
 * the user and company ids for setting the new password.
 */
public class ForgotPasswordResponseModel {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("otp")
    @Expose
    private int otp;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("company_id")
    @Expose
    private String companyId;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getOtp() {
        return otp;
    }

    public String getUserId() {
        return userId;
    }

    public String getCompanyId() {
        return companyId;
    }
}
