// Stand-in for Firebase Auth (firebase-auth, not served here): the app only declares a field of this type; sign-in is not rebuilt.
package com.google.firebase.auth;

public class FirebaseAuth {

    private FirebaseAuth() {
    }
}
