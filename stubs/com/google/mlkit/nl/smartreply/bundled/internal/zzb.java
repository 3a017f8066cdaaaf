// Stand-in for com.google.mlkit.nl.smartreply.bundled.internal.zzb (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.bundled.internal;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a failed fetch of the remote config; the model keeps its current avoidlists. */
public final class zzb implements OnFailureListener {
    public zzb() {
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("PredictOnDevice", "Failed to fetch the remote config", e);
    }
}
