// Stand-in for Cloud Firestore's QueryDocumentSnapshot, written for this project: a document of a
// query result of the local FirebaseFirestore stand-in; it always exists.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }

    @NonNull
    @Override
    public Map<String, Object> getData() {
        return super.getData();
    }
}
