// Stand-in for Cloud Firestore's ListenerRegistration, written for this project: remove() stops
// a snapshot listener of the local Firestore stand-in.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
