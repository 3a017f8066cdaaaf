package com.google.mlkit.nl.smartreply.bundled.internal;

import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.nl.smartreply.internal.PredictorModelCreator;

import java.util.List;

import unnamed.Component;
import unnamed.ComponentBuilder;
import unnamed.ThickComponentArrayList;
import unnamed.ThickComponentList;
import unnamed.ThickComponentListIterator;

public class ThickSmartReplyRegistrar implements ComponentRegistrar {
    public static final int zza = 0;

    public ThickSmartReplyRegistrar() {
    }

    /**
     * Registers exactly one component, a PredictorModelCreator whose factory is zzf. The returned
     * list always holds that single element, so callers see one creator per registrar.
     */
    @Override
    public final List getComponents() {
        Object[] components = new Object[1];
        ComponentBuilder builder = Component.builder(PredictorModelCreator.class);
        builder.type = 1;
        builder.factory = new zzf();
        components[0] = builder.build();
        ThickComponentListIterator iterator = ThickComponentList.EMPTY_ITERATOR;
        return new ThickComponentArrayList(components, 1);
    }
}
