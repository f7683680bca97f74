// Stand-in for Firebase Realtime Database's DatabaseError, written for this project. The local
// stand-in reads and writes a file, so it has no server errors of its own to report.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    @NonNull
    public static DatabaseError fromException(@NonNull Throwable e) {
        return new DatabaseError(String.valueOf(e.getMessage()));
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
