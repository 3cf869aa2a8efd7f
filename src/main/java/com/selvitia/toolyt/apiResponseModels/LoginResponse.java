package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the login calls (app/login, app/login-for-leave): status 1 with the signed-in user
 * and an access token, otherwise a message saying why the login was refused.
 */
public class LoginResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("user")
    @Expose
    private User user;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }

    /**
     * The signed-in user.
     */
    public static class User {

        @SerializedName("user_id")
        @Expose
        private int userId;

        @SerializedName("company_id")
        @Expose
        private int companyId;

        public int getUserId() {
            return userId;
        }

        public int getCompanyId() {
            return companyId;
        }
    }
}
