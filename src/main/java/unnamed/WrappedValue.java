package unnamed;

/**
 * Builder over a MessageBase. clone returns a builder copy, not this instance.
 */
public final class WrappedValue extends BuilderBase implements MessageSource {
   
   @Override
   public final MessageBase getDefaultInstance() {
      return defaultInstance;
   }
   
   @Override
   public final Object clone() {
      return copyBuilder();
   }
   
   public WrappedValue(MessageBase message) {
      super(message);
   }
}
