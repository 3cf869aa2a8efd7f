package com.selvitia.toolyt.ChatFolder.models;

import java.util.HashMap;

/**
 * One entry of the chat list as stored in Firebase: a user or a group (group is "true" or
 * "false"), its picture and about text, the last message summary in unread_message (keys "time",
 * "last_message", "isSeen") and, for a group, its members keyed by user id.
 */
public class Contacts {
    String name;
    String about;
    String image;
    String uid;
    String group;
    HashMap<String, Object> unread_message;
    HashMap<String, Object> members;

    /**
     * Needed by Firebase to build the object from a snapshot; leaves every field null.
     */
    public Contacts() {
    }

    public String getName() {
        return name;
    }

    public String getAbout() {
        return about;
    }

    public String getImage() {
        return image;
    }

    public String getUid() {
        return uid;
    }

    public String getGroup() {
        return group;
    }

    public HashMap<String, Object> getUnread_message() {
        return unread_message;
    }

    public HashMap<String, Object> getMembers() {
        return members;
    }
}
