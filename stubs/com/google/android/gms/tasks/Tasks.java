// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

/** Makes tasks that are already finished. */
public final class Tasks {
    private Tasks() {
    }

    /** A task that succeeded with the given result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        FinishedTask<TResult> task = new FinishedTask<>();
        task.result = result;
        return task;
    }

    /** A task that failed with the given exception. */
    public static <TResult> Task<TResult> forException(Exception exception) {
        FinishedTask<TResult> task = new FinishedTask<>();
        task.exception = exception;
        return task;
    }

    /** The concrete task that forResult and forException hand out. */
    static final class FinishedTask<TResult> extends Task<TResult> {
    }
}
