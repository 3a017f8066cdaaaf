// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

/** Hands out one task that stays pending until setResult or setException finishes it. */
public class TaskCompletionSource<TResult> {
    private final PendingTask<TResult> task = new PendingTask<>();

    public TaskCompletionSource() {
    }

    /** A source whose task is canceled at once when the token already asks for it. */
    public TaskCompletionSource(CancellationToken token) {
        if (token.isCancellationRequested()) {
            task.finishCanceled();
        }
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        task.finish(null, exception);
    }

    /** Cancels the task; false when it had already finished. */
    public boolean trySetCanceled() {
        return task.finishCanceled();
    }
}
