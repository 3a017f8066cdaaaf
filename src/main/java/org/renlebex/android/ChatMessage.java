/*
 * A value object for one chat message. It holds the sender, the time, the text and whether the
 * local user sent it.
 */
package org.renlebex.android;

// A message in a conversation, from either side
public final class ChatMessage {
    public final String sender;
    public final String text;
    public final long time;
    public final boolean fromMe;

    public ChatMessage(String sender, long time, String text, boolean fromMe) {
        this.sender = sender;
        this.text = text;
        this.time = time;
        this.fromMe = fromMe;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatMessage)) return false;
        ChatMessage that = (ChatMessage) other;
        // equals and hashCode call methods on sender and text, so both must be non-null or a
        // NullPointerException is thrown.
        return sender.equals(that.sender) && text.equals(that.text) && time == that.time && fromMe == that.fromMe;
    }

    @Override
    public final int hashCode() {
        return ((31 * ((31 * ((31 * sender.hashCode()) + text.hashCode())) + Long.hashCode(time))) + Boolean.hashCode(fromMe));
    }

    @Override
    public final String toString() {
        return "ChatMessage(sender=" + sender + ", text=" + text + ", time=" + time + ", fromMe=" + fromMe + ")";
    }
}
