// Stand-in for com.google.mlkit.nl.smartreply.internal.zzd (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;

import java.util.List;
import java.util.concurrent.Callable;

/** One suggestion call on a loaded model: up to three replies to the messages. */
public final class zzd implements Callable<SmartReplySuggestionResult> {
    private final zzj model;
    private final List messages;

    public zzd(zzj model, List messages) {
        this.model = model;
        this.messages = messages;
    }

    @Override
    public SmartReplySuggestionResult call() {
        return model.model().suggest(messages, new ReplyParams(3));
    }
}
