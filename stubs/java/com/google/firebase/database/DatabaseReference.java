// Stand-in for Firebase Realtime Database's DatabaseReference, written for this project: a path
// into the local JSON tree kept by the FirebaseDatabase stand-in (see there).
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path; // "" for the root, else "a/b/c"

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        // The path is only split on "/" and joined again. Firebase's child() throws for keys that
        // contain '.', '#', '$', '[' or ']', but this stub accepts them.
        String sub = FirebaseDatabase.normalize(pathString);
        return new DatabaseReference(db, path.isEmpty() ? sub : sub.isEmpty() ? path : path + "/" + sub);
    }

    /** The last path segment; null for the root. */
    @Nullable
    public String getKey() {
        return FirebaseDatabase.keyOf(path);
    }

    /** Replaces the node with value (a bean, map, list or plain value, converted with Gson); null removes it. */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        return db.write(path, value);
    }

    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        db.addListener(path, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        db.addSingleListener(path, listener);
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        db.removeListener(path, listener);
    }

    @NonNull
    public Task<DataSnapshot> get() {
        return Tasks.forResult(db.snapshot(path));
    }

    @Override
    public String toString() {
        return "stub-database:/" + path;
    }
}
