// Stand-in for Firebase Storage's StorageMetadata, written for this project: facts about one file
// kept by the local FirebaseStorage stand-in.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

public class StorageMetadata {
    private final String name;
    private final String path;
    private final long sizeBytes;

    StorageMetadata(String name, String path, long sizeBytes) {
        this.name = name;
        this.path = path;
        this.sizeBytes = sizeBytes;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }
}
