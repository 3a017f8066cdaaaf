/*
 * Binds the sync framework to one sync adapter per process. The adapter is created lazily under a
 * static lock on first bind. Later binds from any instance of the service get the same adapter's
 * binder.
 */
package org.renlebex.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Objects;

import unnamed.SyncAdapter;

// Hands one shared sync adapter's binder to the sync framework
public final class CloudSyncService extends Service {
    /**
     * Created once and shared by every service instance; it is read and written only inside the
     * lock.
     */
    public static SyncAdapter syncAdapter;
    public static final Object lock = new Object();

    @Override
    public final IBinder onBind(Intent intent) {
        SyncAdapter syncAdapter;
        synchronized (lock) {
            syncAdapter = CloudSyncService.syncAdapter;
            if (syncAdapter == null) {
                // The application context is passed so the shared adapter is not tied to one
                // service instance.
                syncAdapter = new SyncAdapter(Objects.requireNonNull(getApplicationContext()), true);
                CloudSyncService.syncAdapter = syncAdapter;
            }
        }
        return syncAdapter.getSyncAdapterBinder();
    }
}
