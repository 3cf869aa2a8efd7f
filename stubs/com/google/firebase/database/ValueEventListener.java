// Stand-in for Firebase Realtime Database (firebase-database, not served here): listener for the whole value at a location.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {

    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
