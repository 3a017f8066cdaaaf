package unnamed;

import java.util.List;

/**
 * Metadata of sendMessage(conversationId, message): two required strings, a string back.
 */
public abstract class SendMessageSchema {
    public static final List PARAMETERS = ListUtils.asImmutableList(
        new Parameter[] {
            new Parameter(
                "conversationId",
                true,
                new PatternHolder(false, "", null, null, null),
                "The conversationId from getUnreadConversations or searchConversations."),
            new Parameter("message", true, new PatternHolder(false, "", null, null, null), "The text to send.")
        }
    );
    public static final ToolDescriptor DESCRIPTOR = new ToolDescriptor(
        "",
        PARAMETERS,
        new DescriptorInfo(new PatternHolder(false, "", null, null, null), "\"Sent.\" once it is sent.")
    );
}
