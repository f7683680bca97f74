// Stand-in for Cloud Firestore's EventListener, written for this project; the local Firestore
// stand-in calls it on the main looper.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
