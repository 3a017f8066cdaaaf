/*
 * Abstract base for a unit of work bound to one client object, which the constructor stores in
 * both client and clientAlias. Each task starts enabled and not started and keeps its flags and
 * extras; subclasses decide readiness and how to dispatch to TaskCallbacks.
 */
package unnamed;

import android.os.Bundle;

public abstract class ClientTask {
    public final com.google.android.gms.common.internal.a client;
    public final com.google.android.gms.common.internal.a clientAlias;
    public Boolean enabled;
    public boolean started;
    public final int flags;
    public final Bundle extras;

    public ClientTask(com.google.android.gms.common.internal.a listenerHolder, int i, Bundle bundle) {
        this.client = listenerHolder;
        this.clientAlias = listenerHolder;
        this.enabled = true;
        this.started = false;
        this.flags = i;
        this.extras = bundle;
    }

    public abstract boolean isReady();

    public abstract void dispatch(TaskCallbacks callbacks);
}
