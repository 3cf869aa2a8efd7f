/*
 * Plain holder for one approval request. Fields are set only through the constructors and read
 * through getters, so a created object does not change through its public methods.
 */
package com.selvitia.toolyt.ChatFolder.models;

public class Approval {
    int id;
    String title;
    String requestedOn;
    String approver;
    String type;
    int chatCount;

    /**
     * Builds an approval with only a title. The id and chatCount stay 0, and requestedOn, approver
     * and type stay null.
     */
    public Approval(String title){
        this.title = title;
    }

    public Approval(int id, String title, String requestedOn, String approver, String type, int chatCount) {
        this.id = id;
        this.title = title;
        this.requestedOn = requestedOn;
        this.approver = approver;
        this.type = type;
        this.chatCount = chatCount;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRequestedOn() {
        return requestedOn;
    }

    public String getApprover() {
        return approver;
    }

    public String getType() {
        return type;
    }

    public int getChatCount() {
        return chatCount;
    }
}
