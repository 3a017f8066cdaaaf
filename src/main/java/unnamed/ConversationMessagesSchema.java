/*
 * Declares the parameter list and descriptor of a tool that reads a conversation's newest
 * messages. It takes a conversationId and an optional count, and its result is typed as
 * org.renlebex.android.ConversationMessages.
 */
package unnamed;

import java.util.List;

public abstract class ConversationMessagesSchema {
   public static final List PARAMETERS = ListUtils.asImmutableList(
      new Parameter[]{
         new Parameter(
            "conversationId",
            true,
            new PatternHolder(false, "", null, null, null),
            "The conversationId from getUnreadConversations or searchConversations."
         ),
         new Parameter("count", false, new NumberHolder(false, "", null), "How many of the newest messages to read, from 1 to 50; 0 reads 20.")
      }
   );
   public static final ToolDescriptor DESCRIPTOR = new ToolDescriptor(
      "",
      PARAMETERS,
      new DescriptorInfo(
         new MessageTypeInfo("org.renlebex.android.ConversationMessages", "", false), "The conversation's newest messages."
      )
   );
}
