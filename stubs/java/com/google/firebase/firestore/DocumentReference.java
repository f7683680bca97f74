// Stand-in for Cloud Firestore's DocumentReference, written for this project: a document of the
// local FirebaseFirestore stand-in (see there).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalData;
import com.google.gson.JsonElement;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore store, String collection, String id) {
        this.store = store;
        this.collection = collection;
        this.id = id;
    }

    @NonNull
    public String getId() {
        // Gives documentPath as passed to document(). Firestore gives only the last segment of a
        // nested path such as "a/b".
        return id;
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(store.document(collection, id));
    }

    /** Replaces the document with data (a map or a bean, converted with Gson). */
    @NonNull
    public Task<Void> set(@NonNull Object data) {
        JsonElement tree = LocalData.GSON.toJsonTree(data);
        if (!tree.isJsonObject()) {
            return Tasks.forException(new IllegalArgumentException("Document data must be a map or an object: " + data));
        }
        return store.write(collection, id, tree.getAsJsonObject());
    }

    @NonNull
    public Task<Void> delete() {
        return store.write(collection, id, null);
    }
}
