// Stand-in for com.google.mlkit.nl.smartreply.TextMessage (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply;

/** One message of a conversation: its text, time, sender and whether the local user wrote it. */
public class TextMessage {
    private final String text;
    private final long timestampMillis;
    private final String userId;
    private final boolean localUser;

    private TextMessage(String text, long timestampMillis, String userId, boolean localUser) {
        this.text = text;
        this.timestampMillis = timestampMillis;
        this.userId = userId;
        this.localUser = localUser;
    }

    public static TextMessage createForLocalUser(String text, long timestampMillis) {
        return new TextMessage(text, timestampMillis, "", true);
    }

    public static TextMessage createForRemoteUser(String text, long timestampMillis, String userId) {
        return new TextMessage(text, timestampMillis, userId, false);
    }

    public String getMessageText() {
        return text;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLocalUser() {
        return localUser;
    }
}
