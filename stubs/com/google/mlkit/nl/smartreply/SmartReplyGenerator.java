// Stand-in for com.google.mlkit.nl.smartreply.SmartReplyGenerator (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply;

import com.google.android.gms.tasks.Task;

import java.util.List;

import unnamed.OptionalFeature;

/** Suggests replies to the last message of a conversation. */
public interface SmartReplyGenerator {
    Task<SmartReplySuggestionResult> suggestReplies(List<TextMessage> conversation);

    /** Releases the generator; later calls fail. */
    void close();

    /** The optional Play services modules the generator needs. */
    OptionalFeature[] getOptionalFeatures();
}
