// Stand-in for com.google.mlkit.nl.smartreply.SmartReplyGenerator (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** Suggests replies to the last message of a conversation. */
public interface SmartReplyGenerator {
    Task<SmartReplySuggestionResult> suggestReplies(List<TextMessage> conversation);
}
