// Stand-in for Cloud Firestore, written for this project: it does the work locally.
// Collections of documents are kept in memory and saved to firestore.json in the data folder
// after each write, shaped {collection: {documentId: {fields}}} (data folder:
// com.google.firebase.LocalData). String values may hold the token ${stub.dir}: it is replaced by
// the data folder's absolute path on load and put back on save. Documents keep insertion order.
// Integral numbers read as Long, numbers with a fraction as Double. Snapshot listeners are called
// on the main looper: once when registered, then after each change to their collection.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseFirestore {
    private static final String FILE = "firestore.json";
    private static FirebaseFirestore instance;

    private final File dir;
    private final JsonObject root;
    private final List<Watch> watches = new ArrayList<>();

    private static final class Watch implements ListenerRegistration {
        final String collection;
        final EventListener<QuerySnapshot> listener;
        volatile boolean active = true;

        Watch(String collection, EventListener<QuerySnapshot> listener) {
            this.collection = collection;
            this.listener = listener;
        }

        @Override
        public void remove() {
            active = false;
        }
    }

    private FirebaseFirestore(File dir) {
        this.dir = dir;
        JsonElement tree = LocalData.read(dir, FILE);
        root = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }

    /** The store of the current data folder (a new instance when the folder property changed). */
    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        File dir = LocalData.dir();
        if (instance == null || !instance.dir.equals(dir)) instance = new FirebaseFirestore(dir);
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        // The path is neither checked nor split, so "a/b/c" names one top-level collection.
        // Firestore reads it as a subcollection and throws for a path with an even number of
        // segments.
        return new CollectionReference(this, collectionPath);
    }

    // ---- used by the references ----

    synchronized QuerySnapshot query(String collection) {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        JsonElement coll = root.get(collection);
        if (coll != null && coll.isJsonObject()) {
            // Firestore orders a query's documents by document ID. Here they come in the JSON
            // object's stored order.
            for (Map.Entry<String, JsonElement> e : coll.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonObject()) docs.add(new QueryDocumentSnapshot(e.getKey(), fields(e.getValue())));
            }
        }
        return new QuerySnapshot(docs);
    }

    synchronized DocumentSnapshot document(String collection, String id) {
        JsonElement coll = root.get(collection);
        JsonElement doc = coll != null && coll.isJsonObject() ? coll.getAsJsonObject().get(id) : null;
        return new DocumentSnapshot(id, doc != null && doc.isJsonObject() ? fields(doc) : null);
    }

    /** Sets (fields non-null) or deletes (fields null) one document, then saves and notifies. */
    synchronized Task<Void> write(String collection, String id, JsonObject fields) {
        JsonElement c = root.get(collection);
        JsonObject coll = c != null && c.isJsonObject() ? c.getAsJsonObject() : new JsonObject();
        JsonElement before = coll.get(id);
        if (fields == null) coll.remove(id);
        else coll.add(id, fields);
        if (coll.size() == 0) root.remove(collection);
        else root.add(collection, coll);
        watches.removeIf(w -> !w.active);
        if (!Objects.equals(before, fields)) {
            for (Watch w : watches) {
                if (w.collection.equals(collection)) deliver(w, query(collection));
            }
        }
        try {
            LocalData.write(dir, FILE, root);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    synchronized ListenerRegistration listen(String collection, EventListener<QuerySnapshot> listener) {
        Watch w = new Watch(collection, listener);
        watches.add(w);
        deliver(w, query(collection));
        return w;
    }

    private static void deliver(Watch w, QuerySnapshot snapshot) {
        LocalData.post(() -> {
            if (w.active) w.listener.onEvent(snapshot, null);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields(JsonElement doc) {
        return (Map<String, Object>) LocalData.toPlain(doc, true);
    }
}
