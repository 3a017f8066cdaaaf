/*
 * A value object that holds one conversation's messages along with its id, source and display
 * name. Equality compares all four fields, including the message list.
 */
package org.renlebex.android;

import java.util.List;

import unnamed.ObjectEquality;

public final class ConversationMessages {
    public final String conversationId;
    public final String source;
    public final String name;
    public final List<ChatMessage> messages;

    public ConversationMessages(String conversationId, String source, String name, List<ChatMessage> messages) {
        this.conversationId = conversationId;
        this.source = source;
        this.name = name;
        this.messages = messages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConversationMessages)) return false;
        ConversationMessages that = (ConversationMessages) other;
        // conversationId is compared in a null-tolerant way, but hashCode calls
        // conversationId.hashCode(), so a null id throws there; source, name and messages must be
        // non-null for both methods.
        return ObjectEquality.areEqual(conversationId, that.conversationId) && source.equals(that.source) && name.equals(that.name) && messages.equals(that.messages);
    }

    @Override
    public final int hashCode() {
        // The 31-multiplier fold over the four fields gives equal objects equal hashes, provided
        // the messages list hashes by content.
        return (31 * ((31 * ((31 * conversationId.hashCode()) + source.hashCode())) + name.hashCode())) + messages.hashCode();
    }

    @Override
    public final String toString() {
        return "ConversationMessages(conversationId=" + conversationId + ", source=" + source + ", name=" + name + ", messages=" + messages + ")";
    }
}
