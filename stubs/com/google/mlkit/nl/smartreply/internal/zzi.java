// Stand-in for com.google.mlkit.nl.smartreply.internal.zzi (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The smart reply models, one per language tag, made on first use by the registered model creator. */
public final class zzi {
    private final Context context;
    private final List<PredictorModelCreator> creators;
    private final Map<String, zzj> models = new HashMap<>();

    public zzi(Context context, Set creators) {
        this.context = context;
        this.creators = new ArrayList<>(creators);
    }

    /** True when a bundled (thick) model creator is registered. */
    public boolean zza() {
        return !creators.isEmpty();
    }

    /** The model for the language; null when no creator is registered. */
    public synchronized zzj get(String language) {
        zzj model = models.get(language);
        if (model == null && !creators.isEmpty()) {
            model = new zzj(creators.get(0).create(context, language));
            models.put(language, model);
        }
        return model;
    }
}
