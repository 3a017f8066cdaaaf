/*
 * Describes a conversation search tool as static data: an immutable parameter list and a
 * descriptor that pairs it with the return type.
 */
package unnamed;

import java.util.List;

/**
 * Metadata of searchConversations(query): one required string, a list of ConversationSummary back.
 */
public abstract class SearchConversationsSchema {
    public static final List PARAMETERS = ListUtils.asImmutableList(
        new Parameter[] {
            new Parameter("query", true, new PatternHolder(false, "", null, null, null), "The words to look for.")
        }
    );
    /**
     * The descriptor's name is left empty; only its parameters and result type are filled in.
     */
    public static final ToolDescriptor DESCRIPTOR = new ToolDescriptor(
        "",
        PARAMETERS,
        new DescriptorInfo(
            new TypeUsage(new TypeInfo("org.renlebex.android.ConversationSummary", "", false), false, ""),
            "The newest matching conversations, at most 20.")
    );
}
