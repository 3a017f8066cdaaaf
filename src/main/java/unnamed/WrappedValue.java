/*
 * Message builder whose clone returns a fresh builder from copyBuilder and whose default instance
 * is the inherited defaultInstance field.
 */
package unnamed;

public final class WrappedValue extends LiteMessageBuilder implements MessageSource {
   
   @Override
   public final GeneratedMessageLite getDefaultInstance() {
      return defaultInstance;
   }
   
   @Override
   public final Object clone() {
      return copyBuilder();
   }
   
   public WrappedValue(GeneratedMessageLite message) {
      super(message);
   }
}
