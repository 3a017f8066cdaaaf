/*
 * A singleton that maps message classes to encoders, filled through registerEncoder. Its static
 * block registers two field entries for Payload through EncoderRegistry3, with field numbers 1 and
 * 2.
 */
package unnamed;

public final class EncoderRegistry implements Encoder {
   public static final EncoderRegistry INSTANCE = new EncoderRegistry();

   /** The encoders that configure steps register, by the message class they write. */
   public final java.util.Map<Class<?>, Encoder> encoders = new java.util.HashMap<>();

   /**
    * Returns this so registrations can be chained. Registering the same class again replaces the
    * earlier encoder, because the map holds one encoder per class.
    */
   public final EncoderRegistry registerEncoder(Class<?> type, Encoder encoder) {
      encoders.put(type, encoder);
      return this;
   }

   static {
      EncoderRegistry3.register(
         EncoderRegistry3.createFieldEntry(Payload.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT))
      );
      EncoderRegistry3.register(
         EncoderRegistry3.createFieldEntry(Payload.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT))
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
