/*
 * Read-only holder for a status string and the chat users that Gson fills from the status and
 * viewUsers keys; with no setters, its values come only from parsing.
 */
package com.selvitia.toolyt.apiResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvitia.toolyt.models.Chat.ChatUser;

import java.util.List;

public class ChatUserResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("viewUsers")
    @Expose
    private List<ChatUser> viewUsers = null;

    public String getStatus() {
        return status;
    }

    public List<ChatUser> getViewUsers() {
        return viewUsers;
    }



}
