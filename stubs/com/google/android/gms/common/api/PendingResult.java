// Stand-in for com.google.android.gms.common.api.PendingResult (Play services base): only the members this app calls.
package com.google.android.gms.common.api;

/** The result of a Play services call that may not be there yet. */
public abstract class PendingResult {
    /** Told the status once the result is set. */
    public interface StatusListener {
        void onComplete(Status status);
    }
}
