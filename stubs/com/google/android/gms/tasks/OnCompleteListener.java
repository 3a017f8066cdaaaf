// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

/** Told when a task has finished, whether it succeeded, failed or was canceled. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
