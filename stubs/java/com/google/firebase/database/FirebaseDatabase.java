// Stand-in for Firebase Realtime Database, written for this project: it does the work locally.
// One JSON tree is kept in memory and saved to database.json in the data folder after each write
// (data folder: com.google.firebase.LocalData). String values may hold the token ${stub.dir}: it
// is replaced by the data folder's absolute path on load and put back on save. Value listeners are
// called on the main looper: once with the current data when registered, then after each write
// that changes the data at their path (writes at that path, an ancestor or a descendant).
// JSON arrays read as lists whose children are keyed "0", "1", ...; writing under an array turns
// it into an object with those keys.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FirebaseDatabase {
    private static final String FILE = "database.json";
    private static FirebaseDatabase instance;

    private final File dir;
    private JsonElement root; // null when the database is empty
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        volatile boolean active = true;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase(File dir) {
        this.dir = dir;
        root = prune(LocalData.read(dir, FILE));
    }

    /** The database of the current data folder (a new instance when the folder property changed). */
    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        File dir = LocalData.dir();
        if (instance == null || !instance.dir.equals(dir)) instance = new FirebaseDatabase(dir);
        return instance;
    }

    /** Accepted and ignored: the stand-in always keeps its data on disk. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        // The path is normalized but not checked. Firebase rejects '.', '#', '$', '[' and ']'
        // here, as child() does.
        return new DatabaseReference(this, normalize(path));
    }

    // ---- used by DatabaseReference ----

    synchronized DataSnapshot snapshot(String path) {
        JsonElement node = find(root, path);
        return new DataSnapshot(keyOf(path), node == null ? null : node.deepCopy());
    }

    synchronized Task<Void> write(String path, Object value) {
        JsonElement tree = prune(value == null ? null : LocalData.GSON.toJsonTree(value));
        List<Registration> touched = new ArrayList<>();
        List<JsonElement> before = new ArrayList<>();
        for (Registration r : registrations) {
            if (related(r.path, path)) {
                touched.add(r);
                JsonElement old = find(root, r.path);
                before.add(old == null ? null : old.deepCopy());
            }
        }
        root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, tree);
        for (int i = 0; i < touched.size(); i++) {
            Registration r = touched.get(i);
            if (!Objects.equals(before.get(i), find(root, r.path))) deliver(r, snapshot(r.path));
        }
        try {
            LocalData.write(dir, FILE, root);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        deliver(r, snapshot(path));
    }

    void addSingleListener(String path, ValueEventListener listener) {
        DataSnapshot s = snapshot(path);
        LocalData.post(() -> listener.onDataChange(s));
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener && r.path.equals(path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    private static void deliver(Registration r, DataSnapshot s) {
        LocalData.post(() -> {
            if (r.active) r.listener.onDataChange(s);
        });
    }

    // ---- paths and the tree ----

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(part);
        }
        return sb.toString();
    }

    static String keyOf(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    /** The node at path under node, or null when absent. */
    static JsonElement find(JsonElement node, String path) {
        if (!path.isEmpty()) {
            for (String key : path.split("/")) {
                node = childOf(node, key);
                if (node == null) return null;
            }
        }
        return node == null || node.isJsonNull() ? null : node;
    }

    static JsonElement childOf(JsonElement node, String key) {
        if (node instanceof JsonObject) return ((JsonObject) node).get(key);
        if (node instanceof JsonArray) {
            JsonArray array = (JsonArray) node;
            try {
                int i = Integer.parseInt(key);
                return i >= 0 && i < array.size() ? array.get(i) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** Puts value (null removes) at keys[i..] under node; returns the new node (null when empty). */
    private static JsonElement put(JsonElement node, String[] keys, int i, JsonElement value) {
        if (i == keys.length) return value;
        JsonObject obj;
        if (node instanceof JsonObject) {
            obj = (JsonObject) node;
        } else {
            obj = new JsonObject();
            if (node instanceof JsonArray) {
                JsonArray array = (JsonArray) node;
                for (int j = 0; j < array.size(); j++) {
                    if (!array.get(j).isJsonNull()) obj.add(String.valueOf(j), array.get(j));
                }
            }
        }
        JsonElement child = put(obj.get(keys[i]), keys, i + 1, value);
        if (child == null) obj.remove(keys[i]);
        else obj.add(keys[i], child);
        return obj.size() == 0 ? null : obj;
    }

    /** Firebase keeps no nulls and no empty nodes: drops them (returns null when nothing is left). */
    private static JsonElement prune(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (String key : e.getAsJsonObject().keySet()) {
                JsonElement child = prune(e.getAsJsonObject().get(key));
                if (child != null) out.add(key, child);
            }
            return out.size() == 0 ? null : out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            boolean any = false;
            for (JsonElement x : e.getAsJsonArray()) {
                JsonElement child = prune(x);
                any |= child != null;
                out.add(child);
            }
            return any ? out : null;
        }
        return e;
    }
}
