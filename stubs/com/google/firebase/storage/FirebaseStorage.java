// Stand-in for Firebase Storage (firebase-storage, not served here): one in-memory bucket per process.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    /** Stored objects by path, e.g. "Group Images/5.png". */
    final Map<String, byte[]> objects = new HashMap<>();

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    /** Every app shares the one bucket. */
    public static FirebaseStorage getInstance(FirebaseApp app) {
        return getInstance();
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
