// Stand-in for Firebase Storage's OnProgressListener, written for this project; the local
// UploadTask stand-in calls it on the main looper.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

public interface OnProgressListener<ProgressT> {
    void onProgress(@NonNull ProgressT snapshot);
}
