package org.renlebex.android;

import unnamed.AppFunctionData;
import unnamed.AppFunctionDataBuilder;
import unnamed.AppFunctionDataFactory;
import unnamed.Checks;
import unnamed.PropertySpec;

/**
 * Converts between a {@link ConversationSummary} instance and its {@link AppFunctionData} representation.
 */
public final class $ConversationSummaryFactory implements AppFunctionDataFactory<ConversationSummary> {
  /**
   * Converts {@link AppFunctionData} to an instance of {@link ConversationSummary}.
   */
  @Override
  public ConversationSummary fromAppFunctionData(AppFunctionData appFunctionData) {
    // Same schema name as in toAppFunctionData, so the two directions stay paired.
    AppFunctionData processedData = AppFunctionDataFactory.super.getAppFunctionDataWithSpec(appFunctionData, "org.renlebex.android.ConversationSummary");
    String conversationId = processedData.getString("conversationId");
    // All six fields are required. The first missing one is reported through Checks.fail and no
    // summary is built.
    if (conversationId == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    String source = processedData.getString("source");
    if (source == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    String name = processedData.getString("name");
    if (name == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    String lastMessage = processedData.getString("lastMessage");
    if (lastMessage == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    // unreadCount is read as an int and lastMessageTime as a long, matching setInt and setLong on
    // the write side. A mismatch would come back as null and fail.
    Number unreadNumber = processedData.getInt("unreadCount");
    if (unreadNumber == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    int unreadCount =  unreadNumber.intValue();
    Number lastMessageTimeNumber = processedData.getLong("lastMessageTime");
    if (lastMessageTimeNumber == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    long lastMessageTime =  lastMessageTimeNumber.longValue();
    // Argument order matches the constructor, with unreadCount before lastMessageTime.
    return new ConversationSummary(conversationId, source, name, lastMessage, unreadCount, lastMessageTime);
  }

  /**
   * Converts an instance of {@link ConversationSummary} to {@link AppFunctionData}.
   *
   * @param propertySpec The {@link PropertySpec} that describes the {@link ConversationSummary} class.  This
   * can be null, in which case subobjects will also be passed a null property spec.
   * @param property The property that will be converted.
   */
  @Override
  public AppFunctionData toAppFunctionData(PropertySpec propertySpec,
      ConversationSummary property) {
    AppFunctionDataBuilder builder =  AppFunctionDataFactory.super.getAppFunctionDataBuilder(propertySpec, "org.renlebex.android.ConversationSummary");
    builder.setString("conversationId", property.conversationId);
    builder.setString("source", property.source);
    builder.setString("name", property.name);
    builder.setString("lastMessage", property.lastMessage);
    // setInt and setLong take the value first and the key second, unlike setString.
    builder.setInt(property.unreadCount, "unreadCount");
    builder.setLong(property.lastMessageTime, "lastMessageTime");
    return builder.build();
  }
}
