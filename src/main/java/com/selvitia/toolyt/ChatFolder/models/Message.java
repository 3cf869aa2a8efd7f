/*
 * Data holder for one chat message. It keeps the text, sender, recipient, type, time, reply
 * fields, the seen flag, the call type, two free-form maps and an optional list of suggestions.
 * Only some fields have setters. The rest are package-private, so they can only be assigned from
 * within this package; otherwise they keep their defaults.
 */
package com.selvitia.toolyt.ChatFolder.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Message {
    /**
     * Both maps start empty rather than null, so callers can read and add entries without a null
     * check unless code in this package replaces them.
     */
    HashMap<String,Object> dp_info = new HashMap<>();
    Map<String,Object> archived = new HashMap<>();
    /**
     * Stays null until setAutoSuggestions is called; the constructors never fill it.
     */
    List<AutoSuggestion> autoSuggestions;
    String message;
    String from;
    String type;
    String time;
    String to,reply_to,replay_message;
    String sender;
    String mid;
    String date_time;
    int callType;
    boolean isSeen;




    public String getMid() {
        return mid;
    }

    public String getDate_time() {
        return date_time;
    }

    /**
     * Leaves every string null, callType at 0 and isSeen false.
     */
    public Message(){}


    public Message(String message, String from,
                   String type) {
        this.message = message;
        this.from = from;
        this.type = type;
    }

    public Map<String, Object> getArchived() {
        return archived;
    }

    public HashMap<String, Object> getDp_info() {
        return dp_info;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public String getTo() {
        return to;
    }

    public String getReply_to() {
        return reply_to;
    }

    public String getReplay_message() {
        return replay_message;
    }

    public String getSender() {
        return sender;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public List<AutoSuggestion> getAutoSuggestions() {
        return autoSuggestions;
    }

    public void setAutoSuggestions(List<AutoSuggestion> autoSuggestions) {
        this.autoSuggestions = autoSuggestions;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }
    /**
     * Declared as an inner, non-static class, so each instance needs an enclosing Message, as in
     * message.new AutoSuggestion(id, value).
     */
    public class AutoSuggestion{
        String id;
        String value;

        public AutoSuggestion(String id, String value) {
            this.id = id;
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
