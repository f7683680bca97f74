// Stand-in for Cloud Firestore's FirebaseFirestoreException, written for this project (the local
// Firestore stand-in reads and writes a file, so it has no server errors of its own).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class FirebaseFirestoreException extends Exception {
    private static final long serialVersionUID = 1L;

    public FirebaseFirestoreException(@NonNull String message) {
        super(message);
    }
}
