package unnamed;

public final class MessageEncoders implements Encoder {
   public static final MessageEncoders INSTANCE = new MessageEncoders();

   @Override
   public final void encode(Object object, Object context) {
      if (object == null) {
         EncoderContext encoderContext = (EncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      // Runs once at class load, building and freezing one MessageType property map for each field
      // number 1 to 4; the returned values are not stored.
      EncoderRegistry3.freeze(EncoderRegistry3.propertyMap(MessageType.class, new EncoderConfig(1, EncodingMode2.DEFAULT)));
      EncoderRegistry3.freeze(EncoderRegistry3.propertyMap(MessageType.class, new EncoderConfig(2, EncodingMode2.DEFAULT)));
      EncoderRegistry3.freeze(EncoderRegistry3.propertyMap(MessageType.class, new EncoderConfig(3, EncodingMode2.DEFAULT)));
      EncoderRegistry3.freeze(EncoderRegistry3.propertyMap(MessageType.class, new EncoderConfig(4, EncodingMode2.DEFAULT)));
   }
}
