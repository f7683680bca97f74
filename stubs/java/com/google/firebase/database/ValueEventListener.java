// Stand-in for Firebase Realtime Database's ValueEventListener, written for this project; the
// local database stand-in (FirebaseDatabase) calls it on the main looper.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    /**
     * This stub's database never calls it. Firebase calls it when the server refuses a listener.
     */
    void onCancelled(@NonNull DatabaseError error);
}
