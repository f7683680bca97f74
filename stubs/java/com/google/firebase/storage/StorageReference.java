// Stand-in for Firebase Storage's StorageReference, written for this project: a path to a file
// (or folder) under storage/ in the data folder of the local FirebaseStorage stand-in.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path; // "" for the root, else "a/b/c"

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        StringBuilder sb = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(part);
        }
        return new StorageReference(storage, sb.toString());
    }

    /** The last path segment ("" for the root). */
    @NonNull
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The path from the root, starting with "/". */
    @NonNull
    public String getPath() {
        return "/" + path;
    }

    File file() {
        return new File(storage.root, path);
    }

    /** Copies a file:// (or content://) URI to this location. */
    @NonNull
    public UploadTask putFile(@NonNull Uri uri) {
        return new UploadTask(this, () -> open(uri));
    }

    @NonNull
    public UploadTask putBytes(@NonNull byte[] bytes) {
        return new UploadTask(this, () -> new ByteArrayInputStream(bytes));
    }

    @NonNull
    public Task<Uri> getDownloadUrl() {
        File f = file();
        return f.isFile() ? Tasks.forResult(Uri.fromFile(f)) : Tasks.forException(notFound());
    }

    @NonNull
    public Task<StorageMetadata> getMetadata() {
        File f = file();
        return f.isFile() ? Tasks.forResult(metadata()) : Tasks.forException(notFound());
    }

    @NonNull
    public Task<Void> delete() {
        return file().isFile() && file().delete() ? Tasks.forResult(null) : Tasks.forException(notFound());
    }

    /** Files and folders directly under this folder, by name (empty when the folder is absent). */
    @NonNull
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        List<StorageReference> prefixes = new ArrayList<>();
        File[] files = file().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) (f.isDirectory() ? prefixes : items).add(child(f.getName()));
        }
        return Tasks.forResult(new ListResult(items, prefixes));
    }

    /** The file's bytes; fails when it is larger than maxDownloadSizeBytes. */
    @NonNull
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File f = file();
        if (!f.isFile()) return Tasks.forException(notFound());
        if (f.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new IOException("Object " + getPath() + " is " + f.length()
                    + " bytes, more than the allowed " + maxDownloadSizeBytes));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    StorageMetadata metadata() {
        return new StorageMetadata(getName(), path, file().length());
    }

    /**
     * Callers see a FileNotFoundException. Firebase fails such tasks with a StorageException whose
     * code is ERROR_OBJECT_NOT_FOUND.
     */
    private FileNotFoundException notFound() {
        return new FileNotFoundException("Object does not exist at location " + getPath());
    }

    private static InputStream open(Uri uri) throws Exception {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        // content:// and the like need a ContentResolver: take the running application's.
        Context app = (Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        InputStream in = app.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException("Cannot open " + uri);
        return in;
    }

    @Override
    public String toString() {
        // The bucket name is always "stub". Firebase writes the app's own bucket here.
        return "gs://stub" + getPath();
    }
}
