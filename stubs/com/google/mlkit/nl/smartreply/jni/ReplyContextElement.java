// Stand-in for com.google.mlkit.nl.smartreply.jni.ReplyContextElement (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.jni;

/** One message as the native model reads it: text, age in ms and user (0 the local user). */
public final class ReplyContextElement {
    public final String text;
    public final long ageMillis;
    public final int userId;

    public ReplyContextElement(String text, long ageMillis, int userId) {
        this.text = text;
        this.ageMillis = ageMillis;
        this.userId = userId;
    }
}
