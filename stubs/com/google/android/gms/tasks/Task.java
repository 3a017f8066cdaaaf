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

    /** True when the task was canceled. */
    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Once this task finishes, runs the continuation on the executor; the returned task finishes as
     * the task the continuation gave, or fails with what the continuation threw.
     */
    public <R> Task<R> continueWithTask(java.util.concurrent.Executor executor, Continuation<TResult, Task<R>> continuation) {
        PendingTask<R> next = new PendingTask<>();
        addOnCompleteListener(task -> executor.execute(() -> {
            try {
                continuation.then(task).addOnCompleteListener(next::mirror);
            } catch (Exception e) {
                next.finish(null, e);
            }
        }));
        return next;
    }

    /**
     * Once this task succeeds, runs the continuation on the executor with its result; a failed or
     * canceled task passes its failure or cancellation on without calling it.
     */
    public <R> Task<R> onSuccessTask(java.util.concurrent.Executor executor, SuccessContinuation<? super TResult, R> continuation) {
        PendingTask<R> next = new PendingTask<>();
        addOnCompleteListener(task -> executor.execute(() -> {
            if (!task.isSuccessful()) {
                next.mirrorFailure(task);
                return;
            }
            try {
                continuation.then(task.getResult()).addOnCompleteListener(next::mirror);
            } catch (Exception e) {
                next.finish(null, e);
            }
        }));
        return next;
    }

    /**
     * Once this task finishes, the returned task finishes with what the continuation makes of it,
     * or fails with what the continuation threw.
     */
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        PendingTask<R> next = new PendingTask<>();
        addOnCompleteListener(task -> {
            try {
                next.finish(continuation.then(task), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    /** As continueWithTask with an executor, run at once on the thread that finishes this task. */
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(Runnable::run, continuation);
    }
}
