package com.google.mlkit.nl.smartreply.bundled.internal;

import unnamed.ComponentContainer;
import unnamed.ComponentFactory;

/**
 * Factory for the PredictorModelCreator component. Every call returns a new zze.
 */
public final class zzf implements ComponentFactory {
    public zzf() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new zze();
    }
}
