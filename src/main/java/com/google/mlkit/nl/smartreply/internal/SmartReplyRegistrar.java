package com.google.mlkit.nl.smartreply.internal;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.List;

import unnamed.Component;
import unnamed.ComponentArrayList;
import unnamed.ComponentBuilder;
import unnamed.ComponentList;
import unnamed.ComponentListIterator;
import unnamed.Dependency;
import unnamed.ElementChecks;
import unnamed.NullChecks;
import unnamed.StringFormat;

@SuppressLint({"RestrictedApi"})
public class SmartReplyRegistrar implements ComponentRegistrar {
    public static final int zza = 0;

    public SmartReplyRegistrar() {
    }

    @Override
    public final List getComponents() {
        Object[] components = new Object[2];
        ComponentBuilder registryBuilder = Component.builder(zzi.class);
        registryBuilder.addDependency(Dependency.required(Context.class));
        registryBuilder.addDependency(Dependency.setOf(PredictorModelCreator.class));
        zzk registryFactory = zzk.zza;
        // A null factory fails here, before the component is built.
        NullChecks.checkNotNull(registryFactory, "Null factory");
        registryBuilder.factory = registryFactory;
        components[0] = registryBuilder.build();
        ComponentBuilder generatorBuilder = Component.builder(zzg.class);
        generatorBuilder.addDependency(Dependency.required(zzi.class));
        generatorBuilder.addDependency(Dependency.required(ExecutorSelector.class));
        zzl generatorFactory = zzl.zza;
        NullChecks.checkNotNull(generatorFactory, "Null factory");
        generatorBuilder.factory = generatorFactory;
        components[1] = generatorBuilder.build();
        // Every component must be non-null before the list is built.
        for (int i = 0; i < 2; i++) {
            ComponentListIterator iterator = ComponentList.EMPTY_ITERATOR;
            if (components[i] == null) {
                // Reports the index of the null component and returns null instead of a list.
                ElementChecks.reportNullElement(StringFormat.format(i, "at index "));
                return null;
            }
        }
        ComponentListIterator iterator = ComponentList.EMPTY_ITERATOR;
        return new ComponentArrayList(components, 2);
    }
}
