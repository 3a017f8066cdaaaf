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
}
