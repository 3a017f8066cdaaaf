// Stand-in for com.google.mlkit.common.sdkinternal.MlKitContext (ML Kit common): only the members this app calls.
package com.google.mlkit.common.sdkinternal;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.nl.smartreply.bundled.internal.ThickSmartReplyRegistrar;
import com.google.mlkit.nl.smartreply.internal.SmartReplyRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Component;
import unnamed.ComponentLookup;
import unnamed.QualifiedType;

/**
 * ML Kit's process-wide context: the application and the components of the ML Kit libraries the app
 * holds (smart reply and its bundled model), each made once on first use. The real library is
 * initialised by its init provider at start; the stand-in takes the process's application on first use.
 */
public class MlKitContext {
    private static MlKitContext instance;
    private final Context context;
    private final List<Component> components = new ArrayList<>();
    private final Map<Class, Object> values = new HashMap<>();
    private final Map<Component, Object> made = new HashMap<>();

    private final ComponentLookup lookup = new ComponentLookup() {
        @Override
        public Object get(QualifiedType type) {
            synchronized (MlKitContext.this) {
                Object value = values.get(type.type);
                if (value != null) {
                    return value;
                }
                for (Component component : components) {
                    if (component.type == 0 && component.providedType == type.type) {
                        return make(component);
                    }
                }
                return null;
            }
        }

        @Override
        public Set setOf(Class type) {
            synchronized (MlKitContext.this) {
                Set set = new LinkedHashSet();
                for (Component component : components) {
                    if (component.type == 1 && component.providedType == type) {
                        set.add(make(component));
                    }
                }
                return set;
            }
        }
    };

    private MlKitContext(Context context) {
        this.context = context;
        values.put(Context.class, context);
        values.put(ExecutorSelector.class, new ExecutorSelector());
        // This stub fixes the registrars to the two smart reply ones, unlike the real context,
        // which discovers the registrars that the app's manifest lists for ML Kit.
        for (ComponentRegistrar registrar : new ComponentRegistrar[]{new SmartReplyRegistrar(), new ThickSmartReplyRegistrar()}) {
            components.addAll(registrar.getComponents());
        }
    }

    public static synchronized MlKitContext initializeIfNeeded(Context context) {
        if (instance == null) {
            instance = new MlKitContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static synchronized MlKitContext getInstance() {
        if (instance == null) {
            Context application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("MlKitContext has not been initialized");
            }
            instance = new MlKitContext(application);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    public synchronized <T> T get(Class<T> type) {
        return (T) lookup.get(type);
    }

    private Object make(Component component) {
        Object value = made.get(component);
        if (value == null) {
            value = component.factory.create(lookup);
            made.put(component, value);
        }
        return value;
    }
}
