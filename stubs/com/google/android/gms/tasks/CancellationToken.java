// Stand-in for com.google.android.gms.tasks.CancellationToken (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

/** Tells whether the source that handed it out has been cancelled. */
public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();
}
