/* Stand-in for Huawei ML Kit image segmentation (not served): no model; the foreground is a plain mask computed from the picture's size (see MLImageSegmentationAnalyzer). */
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Work run on a background thread; its listeners are called on the main thread. */
public class Task<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean done;
    private T result;
    private Exception error;
    private OnSuccessListener<T> successListener;
    private OnFailureListener failureListener;

    public Task(Callable<T> work) {
        Executors.newSingleThreadExecutor().execute(() -> {
            T value = null;
            Exception failure = null;
            try {
                value = work.call();
            } catch (Exception e) {
                failure = e;
            }
            T finalValue = value;
            Exception finalFailure = failure;
            main.post(() -> finish(finalValue, finalFailure));
        });
    }

    private void finish(T value, Exception failure) {
        done = true;
        result = value;
        error = failure;
        notifyListeners();
    }

    private void notifyListeners() {
        if (!done) return;
        if (error == null && successListener != null) successListener.onSuccess(result);
        if (error != null && failureListener != null) failureListener.onFailure(error);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        successListener = listener;
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        failureListener = listener;
        return this;
    }
}
