// Stand-in for Firebase Storage's UploadTask, written for this project: the local FirebaseStorage
// stand-in copies the data into its file at once, then, on the main looper, reports progress once
// (all bytes) to the progress listeners and completes the task. A progress listener added after
// that is called once with the final snapshot. The Task methods delegate to a TaskCompletionSource.
package com.google.firebase.storage;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.LocalData;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = source.getTask();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
    private TaskSnapshot reported; // set on the main looper once progress has been reported

    public static class TaskSnapshot {
        private final StorageMetadata metadata;

        TaskSnapshot(StorageMetadata metadata) {
            this.metadata = metadata;
        }

        /**
         * Always equals the total, because the single report comes only after the copy. Firebase's
         * snapshots count up as the upload goes on.
         */
        public long getBytesTransferred() {
            return metadata.getSizeBytes();
        }

        public long getTotalByteCount() {
            return metadata.getSizeBytes();
        }

        @NonNull
        public StorageMetadata getMetadata() {
            return metadata;
        }
    }

    UploadTask(StorageReference ref, Callable<InputStream> data) {
        TaskSnapshot done = null;
        Exception error = null;
        // This runs on the caller's thread, so putFile and putBytes block until the file is
        // written. Firebase uploads in the background.
        try (InputStream in = data.call()) {
            File target = ref.file();
            Files.createDirectories(target.getParentFile().toPath());
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            done = new TaskSnapshot(ref.metadata());
        } catch (Exception e) {
            error = e;
        }
        TaskSnapshot snapshot = done;
        Exception failure = error;
        LocalData.post(() -> {
            if (failure != null) {
                // The task fails with the raw exception, for example an IOException from the copy.
                // Firebase wraps upload failures in a StorageException.
                source.setException(failure);
                return;
            }
            reported = snapshot;
            for (OnProgressListener<? super TaskSnapshot> l : new ArrayList<>(progressListeners)) l.onProgress(snapshot);
            source.setResult(snapshot);
        });
    }

    @NonNull
    public UploadTask addOnProgressListener(@NonNull OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        if (reported != null) LocalData.post(() -> listener.onProgress(reported));
        return this;
    }

    // ---- Task, delegated ----

    @NonNull
    @Override
    public UploadTask addOnSuccessListener(@NonNull OnSuccessListener<? super TaskSnapshot> l) {
        task.addOnSuccessListener(l);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnSuccessListener(@NonNull Activity a, @NonNull OnSuccessListener<? super TaskSnapshot> l) {
        task.addOnSuccessListener(a, l);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnSuccessListener(@NonNull Executor e, @NonNull OnSuccessListener<? super TaskSnapshot> l) {
        task.addOnSuccessListener(e, l);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnFailureListener(@NonNull OnFailureListener l) {
        task.addOnFailureListener(l);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnFailureListener(@NonNull Activity a, @NonNull OnFailureListener l) {
        task.addOnFailureListener(a, l);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnFailureListener(@NonNull Executor e, @NonNull OnFailureListener l) {
        task.addOnFailureListener(e, l);
        return this;
    }

    @NonNull
    @Override
    public UploadTask addOnCompleteListener(@NonNull OnCompleteListener<TaskSnapshot> l) {
        task.addOnCompleteListener(l);
        return this;
    }

    @NonNull
    @Override
    public <R> Task<R> continueWith(@NonNull Continuation<TaskSnapshot, R> c) {
        return task.continueWith(c);
    }

    @NonNull
    @Override
    public <R> Task<R> continueWithTask(@NonNull Continuation<TaskSnapshot, Task<R>> c) {
        return task.continueWithTask(c);
    }

    @NonNull
    @Override
    public <R> Task<R> onSuccessTask(@NonNull SuccessContinuation<TaskSnapshot, R> c) {
        return task.onSuccessTask(c);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(@NonNull Class<X> type) throws X {
        return task.getResult(type);
    }

    @Override
    public boolean isCanceled() {
        // Always false here, since this stub has no cancel(). Firebase's UploadTask can be
        // cancelled.
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
