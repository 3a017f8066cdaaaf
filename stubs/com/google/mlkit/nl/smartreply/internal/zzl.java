// Stand-in for com.google.mlkit.nl.smartreply.internal.zzl (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import unnamed.ComponentLookup;
import unnamed.ImplementedInterface05;

/** Factory of the generator-maker component, over the model registry and the executor selector. */
public final class zzl implements ImplementedInterface05 {
    public static final zzl zza = new zzl();

    private zzl() {
    }

    @Override
    public Object create(ComponentLookup lookup) {
        return new zzg((zzi) lookup.get(zzi.class), (ExecutorSelector) lookup.get(ExecutorSelector.class));
    }
}
