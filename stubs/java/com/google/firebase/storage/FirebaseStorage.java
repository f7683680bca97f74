// Stand-in for Firebase Storage, written for this project: it does the work locally. Objects are
// plain files under storage/ in the data folder (see com.google.firebase.LocalData); a download
// URL is the stored file's file:// URI. Task listeners run on the main looper (the Tasks default).
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.firebase.LocalData;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    /** The storage of the current data folder (a new instance when the folder property changed). */
    @NonNull
    public static synchronized FirebaseStorage getInstance() {
        File root = new File(LocalData.dir(), "storage");
        if (instance == null || !instance.root.equals(root)) instance = new FirebaseStorage(root);
        return instance;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    @NonNull
    public StorageReference getReference(@NonNull String location) {
        return getReference().child(location);
    }
}
