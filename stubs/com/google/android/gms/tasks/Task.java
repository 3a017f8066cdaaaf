// Stand-in for com.google.android.gms.tasks.Task (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

/**
 * A task of the stand-in. It is finished when it is made: it holds either a result, an exception
 * or the canceled mark, and never changes afterwards.
 */
public abstract class Task<TResult> {
    TResult result;
    Exception exception;
    boolean canceled;

    Task() {
    }

    /** True when the task finished with a result: no exception and not canceled. */
    public boolean isSuccessful() {
        return exception == null && !canceled;
    }

    /** The exception the task failed with, or null when it succeeded or was canceled. */
    public Exception getException() {
        return exception;
    }

    /** The result of a successful task; a failed or canceled one throws, as the real task does. */
    public TResult getResult() {
        if (canceled) {
            throw new java.util.concurrent.CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** The task is already finished, so the listener is told at once. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    /** The task is already finished: the listener is told at once when it failed, never otherwise. */
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /** The task is already finished: the listener is told the result at once when it succeeded, never otherwise. */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }
}
