// Stand-in for com.google.android.gms.tasks.CancellationTokenSource (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

/** Hands out one token; cancel() marks it cancelled for good. */
public class CancellationTokenSource {
    private volatile boolean cancelled;

    private final CancellationToken token = new CancellationToken() {
        @Override
        public boolean isCancellationRequested() {
            return cancelled;
        }
    };

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        cancelled = true;
    }
}
