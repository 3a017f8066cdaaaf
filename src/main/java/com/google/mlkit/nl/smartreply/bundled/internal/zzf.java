package com.google.mlkit.nl.smartreply.bundled.internal;

import unnamed.ComponentLookup;
import unnamed.ImplementedInterface05;

/**
 * Factory for the PredictorModelCreator component. Every call returns a new zze.
 */
public final class zzf implements ImplementedInterface05 {
    public zzf() {
    }

    @Override
    public final Object create(ComponentLookup container) {
        return new zze();
    }
}
