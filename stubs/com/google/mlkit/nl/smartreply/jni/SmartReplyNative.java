// Stand-in for com.google.mlkit.nl.smartreply.jni.SmartReplyNative (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.jni;

/** One reply from the native model: its text and score. */
public final class SmartReplyNative {
    private final String text;
    private final float score;

    public SmartReplyNative(String text, float score) {
        this.text = text;
        this.score = score;
    }

    public float zza() {
        return score;
    }

    public String zzb() {
        return text;
    }
}
