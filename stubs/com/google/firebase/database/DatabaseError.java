// Stand-in for Firebase Realtime Database (firebase-database, not served here): the error a cancelled listener gets (the in-memory tree never cancels one).
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
