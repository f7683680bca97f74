// Stand-in for Firebase Realtime Database's DataSnapshot, written for this project: an immutable
// copy of one node of the local JSON tree kept by the FirebaseDatabase stand-in.
// getValue() gives plain Java (Map / List / String / Long / Double / Boolean; integral numbers are
// Long); getValue(Class) maps the node with Gson (String, Long, Integer, Double, Boolean, beans).
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.LocalData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final JsonElement value; // null when absent; never changed after construction

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value == null || value.isJsonNull() ? null : value;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        String p = FirebaseDatabase.normalize(path);
        return new DataSnapshot(FirebaseDatabase.keyOf(p), FirebaseDatabase.find(value, p));
    }

    /** Children in stored order; array elements are keyed "0", "1", ... (null elements skipped). */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        } else if (value instanceof JsonArray) {
            JsonArray array = (JsonArray) value;
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) children.add(new DataSnapshot(String.valueOf(i), array.get(i)));
            }
        }
        return children;
    }

    public boolean hasChildren() {
        return getChildren().iterator().hasNext();
    }

    @Nullable
    public Object getValue() {
        return LocalData.toPlain(value, false);
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        if (value == null) return null;
        if (valueType == Object.class || valueType == Map.class || valueType == List.class) {
            return valueType.cast(getValue());
        }
        // Gson fills beans straight from their field names, so setters and the SDK's @PropertyName
        // are bypassed, whereas the SDK's mapper reads public setters and fields and needs a
        // no-argument constructor.
        return LocalData.GSON.fromJson(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
