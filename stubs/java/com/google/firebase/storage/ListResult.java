// Stand-in for Firebase Storage's ListResult, written for this project: the files (items) and
// folders (prefixes) directly under one folder of the local FirebaseStorage stand-in, by name.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResult {
    private final List<StorageReference> items;
    private final List<StorageReference> prefixes;

    ListResult(List<StorageReference> items, List<StorageReference> prefixes) {
        this.items = items;
        this.prefixes = prefixes;
    }

    @NonNull
    public List<StorageReference> getItems() {
        return items;
    }

    @NonNull
    public List<StorageReference> getPrefixes() {
        return prefixes;
    }
}
