/*
 * Defines a static Job for a no-argument getUnreadConversations call, with a result spec
 * describing conversation summaries that is empty when nothing is unread.
 */
package unnamed;

public abstract class UnreadConversationsAction {
  public static final Job UNREAD_CONVERSATIONS = new Job(
      "org.renlebex.android.TrustedMutualsAppFunctionService#getUnreadConversations",
      EmptyArguments.INSTANCE,
      summary());

  /**
   * Builds the spec by wrapping a type descriptor in a usage and attaching the description text.
   */
  private static ResultSpec summary() {
    TypeInfo info = new TypeInfo("org.renlebex.android.ConversationSummary", "", false);
    TypeUsage value = new TypeUsage(info, false, "");
    ResultSpec description = new ResultSpec(value, "The conversations with unread messages; empty when nothing is unread.");
    return description;
  }
}
