// Stand-in for com.google.mlkit.nl.smartreply.SmartReplySuggestionResult (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply;

import java.util.Collections;
import java.util.List;

/**
 * The replies suggested for a conversation and a status: 0 success, 1 language not supported,
 * 2 no reply.
 */
public class SmartReplySuggestionResult {
    private final List<SmartReplySuggestion> suggestions;
    private final int status;
    private final int nativeStatus;

    public SmartReplySuggestionResult(List<SmartReplySuggestion> suggestions, int status, int nativeStatus) {
        this.suggestions = suggestions;
        this.status = status;
        this.nativeStatus = nativeStatus;
    }

    /** A result with no suggestions. */
    public SmartReplySuggestionResult(int status) {
        this(Collections.emptyList(), status, 0);
    }

    public List<SmartReplySuggestion> getSuggestions() {
        return suggestions;
    }

    public int getStatus() {
        return status;
    }
}
