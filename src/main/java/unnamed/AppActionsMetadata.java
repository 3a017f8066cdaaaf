/*
 * Supplies a MetadataProvider with two tables: a map from four service-method ids to their
 * function descriptors, and a Dispatcher, built in the constructor, that maps three qualified type
 * names to ObjectMetadata. Each type is built the same way. One schema per property goes into a
 * map keyed by property name, and a separate list fixes the field order. Both go into
 * ObjectMetadata, and the list is also kept in a public field. The two getters only return what
 * construction built.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class AppActionsMetadata implements MetadataProvider {
  /**
   * The same list object that is passed to the ConversationMessages ObjectMetadata, not a copy;
   * its order (conversationId, source, name, messages) differs from the key order of the schema
   * map.
   */
  public final List conversationMessagesFieldOrder;

  public final List conversationSummaryFieldOrder;

  public final List messageFieldOrder;

  /**
   * Keyed by the same qualified names that each ObjectMetadata declares for itself, such as
   * "org.renlebex.android.ChatMessage".
   */
  public final Dispatcher componentsMetadata;

  /**
   * Set before the constructor body runs; each key is the service class name, then '#', then the
   * method name, and each value is that method's descriptor constant.
   */
  public final Map functionIdToMetadata =
      MapBuilder.mapOf(
          new Pair2[] {
            new Pair2(
                "org.renlebex.android.TrustedMutualsAppFunctionService#getUnreadConversations",
                UnreadConversationsAction.UNREAD_CONVERSATIONS),
            new Pair2(
                "org.renlebex.android.TrustedMutualsAppFunctionService#searchConversations",
                SearchConversationsSchema.DESCRIPTOR),
            new Pair2(
                "org.renlebex.android.TrustedMutualsAppFunctionService#readConversation",
                ConversationMessagesSchema.DESCRIPTOR),
            new Pair2("org.renlebex.android.TrustedMutualsAppFunctionService#sendMessage",
                SendMessageSchema.DESCRIPTOR)
          });

  public AppActionsMetadata() {
    BooleanSchema fromMe = new BooleanSchema("Whether the user wrote it.", false);
    PatternHolder sender = new PatternHolder(false, "Who wrote it: \"Me\" for the user, otherwise the sender's name or number.", null, null, null);
    PatternHolder text = new PatternHolder(false, "The words of the message; an email's subject and text.", null, null, null);
    LongSchema time = new LongSchema("When it was sent or received, in milliseconds since 1970 (UTC).", false);
    // The keys here are alphabetical; the order in which message fields are listed comes from the
    // messageFields list below, not from this map.
    Map messageSchemas = MapBuilder.mapOf(new Pair2[] {new Pair2("fromMe", fromMe), new Pair2("sender", sender), new Pair2("text", text), new Pair2("time", time)});

    List messageFields = MutableCollections.listOf(new String[] {"sender", "text", "time", "fromMe"});
    this.messageFieldOrder = messageFields;
    ObjectMetadata message = new ObjectMetadata(messageSchemas, messageFields,
        "org.renlebex.android.ChatMessage", true, "One message of a conversation.");

    PatternHolder conversationId = new PatternHolder(false, "The conversation's id.", null, null, null);
    // The messages list refers to the message type by its qualified name rather than holding the
    // ObjectMetadata built above; this string equals the key the message metadata gets in
    // componentsMetadata, so renaming one without the other leaves them out of step.
    ObjectSchema messageSchema = new ObjectSchema("org.renlebex.android.ChatMessage", "", false);
    ListSchema messages = new ListSchema(messageSchema, false, "Its newest messages, oldest first.");
    PatternHolder name = new PatternHolder(false, "Who the conversation is with.", null, null, null);
    PatternHolder source = new PatternHolder(false, "Where the conversation is, as in ConversationSummary.source.", null, null, null);
    Map messagesSchemas = MapBuilder.mapOf(new Pair2[] {new Pair2("conversationId", conversationId), new Pair2("messages", messages), new Pair2("name", name), new Pair2("source", source)});

    List messagesFields = MutableCollections.listOf(new String[] {"conversationId", "source", "name", "messages"});
    this.conversationMessagesFieldOrder = messagesFields;
    ObjectMetadata messages2 = new ObjectMetadata(messagesSchemas, messagesFields,
        "org.renlebex.android.ConversationMessages", true, "The newest messages of one conversation, oldest first.");

    PatternHolder conversationId2 = new PatternHolder(false, "The id to pass to readConversation or sendMessage.", null, null, null);
    PatternHolder lastMessage = new PatternHolder(false, "The newest message, or an email's subject.", null, null, null);
    LongSchema lastMessageTime = new LongSchema("When the newest message was sent or received, in milliseconds since 1970 (UTC).", false);
    PatternHolder name2 = new PatternHolder(false, "Who the conversation is with; for an email, who sent it.", null, null, null);
    PatternHolder source2 = new PatternHolder(false,
        "Where the conversation is: \"Truly\", \"SMS\" (the phone's text messages), another\napp's name such as \"WhatsApp\" or \"Signal\", or the email address an email came to.",
        null, null, null);
    // This is the only integer property of the three types; both times use LongSchema because
    // millisecond timestamps since 1970 are far beyond the int range.
    IntegerSchema unreadCount = new IntegerSchema(false, "How many messages in it are unread.", null);
    Map summarySchemas = MapBuilder.mapOf(new Pair2[] {new Pair2("conversationId", conversationId2), new Pair2("lastMessage", lastMessage), new Pair2("lastMessageTime", lastMessageTime), new Pair2("name", name2), new Pair2("source", source2), new Pair2("unreadCount", unreadCount)});

    List summaryFields = MutableCollections.listOf(new String[] {"conversationId", "source", "name", "lastMessage", "unreadCount", "lastMessageTime"});
    this.conversationSummaryFieldOrder = summaryFields;
    ObjectMetadata summary = new ObjectMetadata(summarySchemas, summaryFields,
        "org.renlebex.android.ConversationSummary", true, "One conversation: a Truly chat, a text conversation, another app's chat, or an email.");

    // Three entries, one per ObjectMetadata built above, each under the qualified name that
    // ObjectMetadata was given.
    this.componentsMetadata = new Dispatcher(MapBuilder.mapOf(new Pair2[] {new Pair2("org.renlebex.android.ChatMessage", message), new Pair2("org.renlebex.android.ConversationMessages", messages2), new Pair2("org.renlebex.android.ConversationSummary", summary)}));
  }

  @Override // unnamed.MetadataProvider
  public final Dispatcher getComponentsMetadata() {
    return this.componentsMetadata;
  }

  @Override // unnamed.MetadataProvider
  public final Map getFunctionIdToMetadataMap() {
    return this.functionIdToMetadata;
  }
}
