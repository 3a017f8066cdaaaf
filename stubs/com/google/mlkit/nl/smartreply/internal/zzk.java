// Stand-in for com.google.mlkit.nl.smartreply.internal.zzk (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import unnamed.ComponentLookup;
import unnamed.ImplementedInterface05;

/** Factory of the model registry component: the context and every registered model creator. */
public final class zzk implements ImplementedInterface05 {
    public static final zzk zza = new zzk();

    private zzk() {
    }

    @Override
    public Object create(ComponentLookup lookup) {
        return new zzi((Context) lookup.get(Context.class), lookup.setOf(PredictorModelCreator.class));
    }
}
