// Stand-in for Cloud Firestore's Source, written for this project. The local Firestore stand-in
// has a single copy of the data, so every source reads the same local file-backed store.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
