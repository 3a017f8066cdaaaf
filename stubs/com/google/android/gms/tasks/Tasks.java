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

    /** A task that was canceled. */
    public static <TResult> Task<TResult> forCanceled() {
        FinishedTask<TResult> task = new FinishedTask<>();
        task.canceled = true;
        return task;
    }

    /**
     * Waits for the task without a time limit, then returns its result or throws: an
     * ExecutionException wrapping its failure, a CancellationException when it was canceled.
     */
    public static <TResult> TResult await(Task<TResult> task)
            throws java.util.concurrent.ExecutionException, InterruptedException {
        if (task instanceof PendingTask) {
            ((PendingTask<TResult>) task).await(Long.MAX_VALUE, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        if (task.canceled) {
            throw new java.util.concurrent.CancellationException("Task is already canceled");
        }
        if (task.exception != null) {
            throw new java.util.concurrent.ExecutionException(task.exception);
        }
        return task.result;
    }

    /**
     * Waits at most the given time for the task, then returns its result or throws: an
     * ExecutionException wrapping its failure, a CancellationException when it was canceled, a
     * TimeoutException when it has not finished in time.
     */
    public static <TResult> TResult await(Task<TResult> task, long timeout, java.util.concurrent.TimeUnit unit)
            throws java.util.concurrent.ExecutionException, InterruptedException, java.util.concurrent.TimeoutException {
        if (task instanceof PendingTask && !((PendingTask<TResult>) task).await(timeout, unit)) {
            throw new java.util.concurrent.TimeoutException("Timed out waiting for Task");
        }
        if (task.canceled) {
            throw new java.util.concurrent.CancellationException("Task is already canceled");
        }
        if (task.exception != null) {
            throw new java.util.concurrent.ExecutionException(task.exception);
        }
        return task.result;
    }

    /** The concrete task that forResult and forException hand out. */
    static final class FinishedTask<TResult> extends Task<TResult> {
    }
}
