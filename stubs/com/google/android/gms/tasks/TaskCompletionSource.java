// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

/** Hands out one task that stays pending until setResult or setException finishes it. */
public class TaskCompletionSource<TResult> {
    private final PendingTask<TResult> task = new PendingTask<>();

    public TaskCompletionSource() {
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
}
