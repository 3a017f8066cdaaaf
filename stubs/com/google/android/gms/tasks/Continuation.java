// Stand-in for com.google.android.gms.tasks.Continuation (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

/** Turns a finished task into the result of the next step. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
