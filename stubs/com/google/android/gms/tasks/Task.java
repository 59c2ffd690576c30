// Stand-in for Google Play services' Task: a result or a failure, set once; listeners run on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.*;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) { post(() -> listener.onSuccess(result)); }
        return this;
    }

    /**
     * Ignores the activity, unlike Play services, which drops the listener once that activity
     * stops.
     */
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) { return addOnSuccessListener(listener); }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) { post(() -> listener.onFailure(exception)); }
        return this;
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
