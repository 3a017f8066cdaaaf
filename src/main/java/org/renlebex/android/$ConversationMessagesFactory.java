package org.renlebex.android;

import java.util.ArrayList;

import unnamed.AppFunctionData;
import unnamed.AppFunctionDataBuilder;
import unnamed.AppFunctionDataFactory;
import unnamed.Checks;
import unnamed.CollectionSizes;
import unnamed.PropertySpec;

/**
 * Converts between a {@link ConversationMessages} instance and its {@link AppFunctionData} representation.
 */
public final class $ConversationMessagesFactory implements AppFunctionDataFactory<ConversationMessages> {
  /**
   * Converts {@link AppFunctionData} to an instance of {@link ConversationMessages}.
   */
  @Override
  public ConversationMessages fromAppFunctionData(AppFunctionData appFunctionData) {
    AppFunctionData processedData = AppFunctionDataFactory.super.getAppFunctionDataWithSpec(appFunctionData, "org.renlebex.android.ConversationMessages");
    // One element factory serves every message in the list.
    $ChatMessageFactory messagesFactory =  new $ChatMessageFactory();
    String conversationId = processedData.getString("conversationId");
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
    // Only a missing list fails. An empty list gives a ConversationMessages with no messages.
    ArrayList messageDataList = processedData.getDataList("messages");
    if (messageDataList == null) {
      Checks.fail("Required value was null.");
      return null;
    }

    // The size only sets the initial capacity and never changes the list contents.
    ArrayList list2 =  new ArrayList(CollectionSizes.sizeOrDefault(messageDataList, 10));
    // Messages are converted one by one and keep their order.
    for (AppFunctionData compiledmessages : (Iterable<AppFunctionData>) messageDataList) {
      list2.add( messagesFactory.fromAppFunctionData(compiledmessages));
    }
    return new ConversationMessages(conversationId, source, name, list2);
  }

  /**
   * Converts an instance of {@link ConversationMessages} to {@link AppFunctionData}.
   *
   * @param propertySpec The {@link PropertySpec} that describes the {@link ConversationMessages} class.  This
   * can be null, in which case subobjects will also be passed a null property spec.
   * @param property The property that will be converted.
   */
  @Override
  public AppFunctionData toAppFunctionData(PropertySpec propertySpec,
      ConversationMessages property) {
    $ChatMessageFactory messagesFactory =  new $ChatMessageFactory();
    AppFunctionDataBuilder builder =  AppFunctionDataFactory.super.getAppFunctionDataBuilder(propertySpec, "org.renlebex.android.ConversationMessages");
    builder.setString("conversationId", property.conversationId);
    builder.setString("source", property.source);
    builder.setString("name", property.name);
    Iterable iter = property.messages;
    ArrayList list = new ArrayList(CollectionSizes.sizeOrDefault(iter, 10));
    for (Object x : iter) {
      // Without a parent spec, each message gets a null spec, as the parameter doc states.
      PropertySpec compiledmessages = null;
      if (propertySpec != null) {
        // The child spec is looked up by the element's runtime class. Anonymous and local classes
        // have no canonical name, so the whole conversion stops there.
        String fullyQualifiedName = x.getClass().getCanonicalName();
        if (fullyQualifiedName == null) {
          Checks.fail("Required value was null.");
          return null;
        }
        compiledmessages =  propertySpec.childSpec("messages", fullyQualifiedName);
      }

      // The cast comes after the spec lookup. An element that is not a ChatMessage throws
      // ClassCastException.
      AppFunctionData document =  messagesFactory.toAppFunctionData(compiledmessages, ((ChatMessage) x));
      list.add(document);
    }

    // Written under the same "messages" key that fromAppFunctionData reads.
    builder.setDataList("messages", list);
    return builder.build();
  }
}
