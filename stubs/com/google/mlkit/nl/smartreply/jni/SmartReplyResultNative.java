// Stand-in for com.google.mlkit.nl.smartreply.jni.SmartReplyResultNative (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.jni;

/** What the native model answered: a status (0 when it ran) and its replies. */
public final class SmartReplyResultNative {
    private final int status;
    private final SmartReplyNative[] suggestions;

    /** An empty answer. */
    public SmartReplyResultNative() {
        this(0, null);
    }

    public SmartReplyResultNative(int status, SmartReplyNative[] suggestions) {
        this.status = status;
        this.suggestions = suggestions;
    }

    public int zza() {
        return status;
    }

    public SmartReplyNative[] zzb() {
        return suggestions;
    }
}
