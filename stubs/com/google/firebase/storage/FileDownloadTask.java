// Stand-in for the Firebase Storage client: a download, copied on the main thread after getFile returns;
// then the success listeners hear of it, or the failure listeners when the object is missing.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies a local file instead of downloading, and a failure reaches the failure listeners as the
 * IOException from Files.copy, such as NoSuchFileException for a missing source, where the client
 * gives a StorageException.
 */
public class FileDownloadTask {
    private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean done;
    private Exception failure;

    public class TaskSnapshot {
        private TaskSnapshot() {
        }
    }

    FileDownloadTask(final File from, final File to) {
        post(() -> {
            try {
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                failure = e;
            }
            done = true;
            callListeners();
        });
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        successListeners.add(listener);
        if (done) post(this::callListeners);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        if (done) post(this::callListeners);
        return this;
    }

    // Each listener is called once, with the outcome.
    private void callListeners() {
        List<OnSuccessListener<? super TaskSnapshot>> success = new ArrayList<>(successListeners);
        List<OnFailureListener> failed = new ArrayList<>(failureListeners);
        successListeners.clear();
        failureListeners.clear();
        if (failure == null) {
            for (OnSuccessListener<? super TaskSnapshot> listener : success) listener.onSuccess(new TaskSnapshot());
        } else {
            for (OnFailureListener listener : failed) listener.onFailure(failure);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
