// Stand-in for Firebase Storage (firebase-storage, not served here): holds the upload result type; StorageReference.putFile hands back a Task of it.
package com.google.firebase.storage;

public class UploadTask {

    private UploadTask() {
    }

    /** What a finished upload reports. */
    public static class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
