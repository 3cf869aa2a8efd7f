/*
 * Describes a chat participant: id, name and designation map from JSON keys, while the admin,
 * delete and send-message flags and a settings map are set through the constructor and setters.
 * Being Serializable, it serializes only if every settings value is serializable.
 */
package com.selvitia.toolyt.models.Chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class ChatUser implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("user_name")
    private String user_name;
    @SerializedName("designation")
    private String designation;

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getDesignation() {
        return designation;
    }

    public ChatUser(int id, String user_name, String designation, boolean isAdmin) {
        this.id = id;
        this.user_name = user_name;
        this.designation = designation;
        // The field initializers below run before this body, so the false default of isAdmin is
        // overwritten here by the argument.
        this.isAdmin = isAdmin;
    }

    public HashMap<String, Object> settings = new HashMap<>();
    boolean isDeleteDisabled = false;
    boolean isSendMessageDisabled = false;
    boolean isAdmin = false;

    /**
     * Stores the caller's map itself, not a copy, so later changes the caller makes to that map
     * show up here.
     */
    public void setSettings(HashMap<String, Object> settings) {
        this.settings = settings;
    }

    public boolean isDeleteDisabled() {
        return isDeleteDisabled;
    }

    public void setDeleteDisabled(boolean deleteDisabled) {
        isDeleteDisabled = deleteDisabled;
    }

    public boolean isSendMessageDisabled() {
        return isSendMessageDisabled;
    }

    public void setSendMessageDisabled(boolean sendMessageDisabled) {
        isSendMessageDisabled = sendMessageDisabled;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }
}
