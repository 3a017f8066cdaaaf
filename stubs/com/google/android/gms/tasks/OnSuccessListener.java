// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

/** Told the result of a task that succeeded. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
