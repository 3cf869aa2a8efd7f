/*
 * Gson maps the login reply onto this object, filling the nested User and SignIn from the "user"
 * and "sign_in" objects. There are no setters, so every value stays as parsed. privilege,
 * manageLabels, manageSubLabels and mapOptions have no getter; they reach the rest of the app only
 * through the JSON this object is written back to, so a key Gson fails to read on the way in is
 * also missing from that stored text.
 */
package com.selvitia.toolyt.models.newLoginFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.ModuleLabelModel;
import com.selvitia.toolyt.models.ModuleSubLabelModel;

import java.util.List;

/**
 * Reply of the login steps (verify-user, verify-location, selfie attendance, language update).
 * The status arrives as a numeric string: 1 signed in, 2 more steps to go, anything else refused
 * with a message. next_page names the screen to open next.
 * <p>
 * The whole object is written back to JSON with Gson and stored as the privilege content, where
 * PrivilegesParser reads "privilege", LabelsParser "manageLabels"/"manageSubLabels" and
 * SaveLoginDetails "mapOptions"; those keys must stay as they are.
 */
public class NewLoginResponse {

    /**
     * Being a String, it has to be compared with equals against "1" or "2"; == on strings compares
     * references.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Failed sign-in attempts so far, counted by the server.
     */
    @SerializedName("attempted")
    @Expose
    private int attempted;

    /**
     * Null when the reply has no next_page key.
     */
    @SerializedName("next_page")
    @Expose
    private String nextPage;

    @SerializedName("dummy_attendance_id")
    @Expose
    private String dummyAttendanceId;

    /**
     * An int left at 0 when the key is absent, as Gson assigns nothing to a primitive field it
     * finds no value for.
     */
    @SerializedName("live_track_accuracy_option")
    @Expose
    private int liveTrackAccuracyOption;

    /**
     * Null when the reply has no "user" object, so getUser() returns null rather than an empty
     * User.
     */
    @SerializedName("user")
    @Expose
    private User user;

    /**
     * Likewise null when "sign_in" is missing.
     */
    @SerializedName("sign_in")
    @Expose
    private SignIn signIn;

    /**
     * Each entry pairs a module id with its status, in the order the reply lists them.
     */
    @SerializedName("moduleDetails")
    @Expose
    private List<ModuleDetail> moduleDetails;

    /**
     * Parsed into NewPrivilegesModel and then serialised again, so any JSON key that class does
     * not map is dropped from the stored privilege content.
     */
    @SerializedName("privilege")
    @Expose
    private NewPrivilegesModel privilege;

    @SerializedName("manageLabels")
    @Expose
    private List<ModuleLabelModel> manageLabels;

    @SerializedName("manageSubLabels")
    @Expose
    private List<ModuleSubLabelModel> manageSubLabels;

    @SerializedName("mapOptions")
    @Expose
    private List<MapOption> mapOptions;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getAttempted() {
        return attempted;
    }

    public String getNextPage() {
        return nextPage;
    }

    public String getDummyAttendanceId() {
        return dummyAttendanceId;
    }

    public int getLiveTrackAccuracyOption() {
        return liveTrackAccuracyOption;
    }

    public User getUser() {
        return user;
    }

    public SignIn getSignIn() {
        return signIn;
    }

    public List<ModuleDetail> getModuleDetails() {
        return moduleDetails;
    }

    /**
     * The signed-in user and the switches that shape the rest of the login flow.
     */
    public static class User {

        /**
         * User and company ids are ints here, while customer ids in other models are longs.
         */
        @SerializedName("user_id")
        @Expose
        private int userId;

        @SerializedName("company_id")
        @Expose
        private int companyId;

        /**
         * Both the login name and the full name are kept; neither is derived from the other.
         */
        @SerializedName("user_name")
        @Expose
        private String userName;

        @SerializedName("user_full_name")
        @Expose
        private String userFullName;

        @SerializedName("user_reference_id")
        @Expose
        private String userReferenceId;

        /**
         * The token and key are kept as text exactly as received; nothing here trims or checks
         * them.
         */
        @SerializedName("access_token")
        @Expose
        private String accessToken;

        @SerializedName("api_key")
        @Expose
        private String api_key;

        @SerializedName("color")
        @Expose
        private String color;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("phone")
        @Expose
        private String phone;

        @SerializedName("profile_pic")
        @Expose
        private String profilePic;

        /**
         * These int switches read 0 both when the server sends 0 and when it leaves the key out,
         * so the two cases cannot be told apart here.
         */
        @SerializedName("force_logout_status")
        @Expose
        private int forceLogoutStatus;

        @SerializedName("logout_form_status")
        @Expose
        private int logoutFormStatus;

        @SerializedName("onboarding_enable")
        @Expose
        private int onboardingEnable;

        @SerializedName("selfie_enable_status")
        @Expose
        private int selfieEnableStatus;

        @SerializedName("store_enable")
        @Expose
        private int storeEnable;

        /**
         * A plain int with no unit attached in this class.
         */
        @SerializedName("store_location_distance")
        @Expose
        private int storeLocationDistance;

        @SerializedName("store_or_location")
        @Expose
        private int storeOrLocation;

        @SerializedName("user_access_type")
        @Expose
        private int userAccessType;

        public int getUserId() {
            return userId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public String getUserReferenceId() {
            return userReferenceId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getApi_key() {
            return api_key;
        }

        public String getColor() {
            return color;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public int getForceLogoutStatus() {
            return forceLogoutStatus;
        }

        public int getLogoutFormStatus() {
            return logoutFormStatus;
        }

        public int getOnboardingEnable() {
            return onboardingEnable;
        }

        public int getSelfieEnableStatus() {
            return selfieEnableStatus;
        }

        public int getStoreEnable() {
            return storeEnable;
        }

        public int getStoreLocationDistance() {
            return storeLocationDistance;
        }

        public int getStoreOrLocation() {
            return storeOrLocation;
        }

        public int getUserAccessType() {
            return userAccessType;
        }
    }

    /**
     * The attendance sign-in row the server opened for this login.
     */
    public static class SignIn {

        /**
         * 0 if "sign_in" came without an id, for the same primitive-default reason.
         */
        @SerializedName("id")
        @Expose
        private int id;

        public int getId() {
            return id;
        }
    }
}
