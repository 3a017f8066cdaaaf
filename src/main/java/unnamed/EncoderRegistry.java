package unnamed;

public final class EncoderRegistry implements ValueEncoder {
   public static final EncoderRegistry INSTANCE = new EncoderRegistry();

   static {
      EncoderRegistry3.register(
         EncoderRegistry3.config(Payload.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT))
      );
      EncoderRegistry3.register(
         EncoderRegistry3.config(Payload.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT))
      );
   }

   @Override
   public final void encode(Object obj, Object encoderContext) {
      if (obj == null) {
         EncoderContext context = (EncoderContext) encoderContext;
         throw null;
      }
      throw new ClassCastException();
   }
}
