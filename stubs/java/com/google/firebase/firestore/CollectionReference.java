// Stand-in for Cloud Firestore's CollectionReference, written for this project: a collection of
// the local FirebaseFirestore stand-in (see there).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference {
    private final FirebaseFirestore store;
    private final String id;

    CollectionReference(FirebaseFirestore store, String id) {
        this.store = store;
        this.id = id;
    }

    @NonNull
    public String getId() {
        // Gives collectionPath as passed, slashes included. Firestore gives only the path's last
        // segment.
        return id;
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(store, id, documentPath);
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(store.query(id));
    }

    /** Every source reads the same local data. */
    @NonNull
    public Task<QuerySnapshot> get(@NonNull Source source) {
        return get();
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        return store.listen(id, listener);
    }
}
