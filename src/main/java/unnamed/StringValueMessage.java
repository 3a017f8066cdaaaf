/*
 * A message with one string field. The static block creates a shared default instance and
 * registers it. dynamicMethod answers the base class's requests for a new instance, a builder,
 * schema info, the default instance, a parser or a byte value. newBuilder and parseFrom both work
 * through the default instance.
 */
package unnamed;

import java.util.Objects;

public final class StringValueMessage extends BundleSource {
   private static final StringValueMessage DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   private String value = "";

   static {
      StringValueMessage instance = new StringValueMessage();
      DEFAULT_INSTANCE = instance;
      BundleSource.registerDefaultInstance(StringValueMessage.class, instance);
   }

   public StringValueMessage() {
   }

   public static StringValueBuilder newBuilder() {
      return (StringValueBuilder) DEFAULT_INSTANCE.createBuilderInstance();
   }

   public static StringValueMessage parseFrom(KeyTypeUrl data, ExtensionLookup extensions) throws InvalidMessageException {
      return (StringValueMessage) BundleSource.parseMessage(DEFAULT_INSTANCE, data, extensions);
   }

   /**
    * Null is rejected before assignment, so value, which starts as "", never becomes null.
    */
   public static void setValue(StringValueMessage message, String value) {
      Objects.requireNonNull(value);
      message.value = value;
   }

   public static StringValueMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The requested method is mapped through MethodToInvokeMap.ordinals with a one-based index;
      // the case numbers refer to that mapping.
      switch (MethodToInvokeMap.ordinals[method - 1]) {
         case 1:
            return new StringValueMessage();
         case 2:
            return new StringValueBuilder(DEFAULT_INSTANCE);
         case 3: {
            Object[] objects = new Object[]{""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
         }
         case 4:
            return DEFAULT_INSTANCE;
         case 5: {
            // Double-checked lazy creation: PARSER is volatile and is read again inside the lock,
            // so concurrent first callers share one LazyParser.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (StringValueMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new LazyParser();
                     PARSER = parser;
                  }
               }
            }
            return parser;
         }
         case 6:
            return (byte) 1;
         default:
            throw null;
      }
   }

   public final String getValue() {
      return this.value;
   }
}
