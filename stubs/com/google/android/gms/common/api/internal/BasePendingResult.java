// Stand-in for com.google.android.gms.common.api.internal.BasePendingResult (Play services base): only the members this app calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * A pending result that is set once: g sets a failed result; listeners added with a are told the
 * status when it is set, or at once when it already is.
 */
public abstract class BasePendingResult extends PendingResult {
    /** True on a thread while it runs a result transform. */
    public static final ThreadLocal<Boolean> j = ThreadLocal.withInitial(() -> Boolean.FALSE);

    /** True when the call was made while a result transform ran. */
    public boolean i;

    private final List<PendingResult.StatusListener> listeners = new ArrayList<>();
    private Status status;

    /** Adds a listener told the status once the result is set. */
    public final void a(PendingResult.StatusListener listener) {
        Status ready;
        synchronized (this) {
            ready = status;
            if (ready == null) {
                listeners.add(listener);
            }
        }
        if (ready != null) {
            listener.onComplete(ready);
        }
    }

    /** Sets a failed result; the status must not be a success and no result may be set yet. */
    public final void g(Status failure) {
        if (failure.isSuccess()) {
            throw new IllegalArgumentException("Status code must not be SUCCESS");
        }
        List<PendingResult.StatusListener> toTell;
        synchronized (this) {
            if (status != null) {
                throw new IllegalStateException("Results have already been set");
            }
            status = failure;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (PendingResult.StatusListener listener : toTell) {
            listener.onComplete(failure);
        }
    }

    public final synchronized boolean isReady() {
        return status != null;
    }
}
