// Stand-in for com.google.mlkit.nl.smartreply.internal.zzg (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.nl.languageid.LanguageIdentification;

import unnamed.EventLogDispatcher;

/** Makes smart reply generators over the shared models, on the selected executor. */
public final class zzg {
    private final zzi registry;
    private final ExecutorSelector executorSelector;

    public zzg(zzi registry, ExecutorSelector executorSelector) {
        this.registry = registry;
        this.executorSelector = executorSelector;
    }

    /** A generator for English, the one language of the model. */
    public SmartReplyGeneratorImpl zza() {
        return new SmartReplyGeneratorImpl(registry, LanguageIdentification.getClient(), new EventLogDispatcher("smart-reply"), "en",
                executorSelector.getExecutor(null));
    }
}
