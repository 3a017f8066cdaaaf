/*
 * A value object for a conversation list entry. It holds the id, source, name, last message text,
 * unread count and last message time. Equality compares every field.
 */
package org.renlebex.android;

public final class ConversationSummary {
    public final String conversationId;
    public final String source;
    public final String name;
    public final String lastMessage;
    /**
     * The number of unread messages shown for this entry.
     */
    public final int unreadCount;
    public final long lastMessageTime;

    public ConversationSummary(String conversationId, String source, String name, String lastMessage, int unreadCount, long lastMessageTime) {
        this.conversationId = conversationId;
        this.source = source;
        this.name = name;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
        this.lastMessageTime = lastMessageTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConversationSummary)) return false;
        ConversationSummary that = (ConversationSummary) other;
        // Every string field must be non-null, or equals throws a NullPointerException.
        return conversationId.equals(that.conversationId) && source.equals(that.source) && name.equals(that.name) && lastMessage.equals(that.lastMessage) && unreadCount == that.unreadCount && lastMessageTime == that.lastMessageTime;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with multiplier 31, so the same six values
        // always give the same hash.
        return (31 * ((31 * ((31 * ((31 * ((31 * conversationId.hashCode()) + source.hashCode())) + name.hashCode())) + lastMessage.hashCode())) + Integer.hashCode(unreadCount))) + Long.hashCode(lastMessageTime);
    }

    @Override
    public final String toString() {
        return "ConversationSummary(conversationId=" + conversationId + ", source=" + source + ", name=" + name + ", lastMessage=" + lastMessage + ", unreadCount=" + unreadCount + ", lastMessageTime=" + lastMessageTime + ")";
    }
}
