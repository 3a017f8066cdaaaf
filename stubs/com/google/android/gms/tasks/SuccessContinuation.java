// Stand-in for com.google.android.gms.tasks.SuccessContinuation (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

/** Turns the result of a task that succeeded into the next task. */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
