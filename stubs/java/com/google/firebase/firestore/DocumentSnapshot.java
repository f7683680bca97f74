// Stand-in for Cloud Firestore's DocumentSnapshot, written for this project: a copy of one
// document of the local FirebaseFirestore stand-in (fields as plain Java: Map / List / String /
// Long / Double / Boolean).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data; // null when the document does not exist

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data;
    }

    @Nullable
    public Object get(@NonNull String field) {
        // The whole name is looked up as one key. Firestore reads a dotted name such as "a.b" as a
        // nested field path.
        return data == null ? null : data.get(field);
    }

    @Nullable
    public String getString(@NonNull String field) {
        return (String) get(field);
    }
}
