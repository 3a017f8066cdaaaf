// Stand-in for com.google.mlkit.nl.smartreply.SmartReply (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply;

import com.google.android.gms.tasks.Tasks;

/** The smart reply entry point. The stand-in has no model, so every suggestion task fails. */
public final class SmartReply {
    private SmartReply() {
    }

    public static SmartReplyGenerator getClient() {
        return conversation -> Tasks.forException(new IllegalStateException("The smart reply model is not available."));
    }
}
