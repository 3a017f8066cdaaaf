/*
 * Singleton Encoder whose class load registers four MessageType field entries, with field numbers
 * 1 through 4 and default encoding each.
 */
package unnamed;

public final class MessageEncoders implements Encoder {
   public static final MessageEncoders INSTANCE = new MessageEncoders();

   @Override
   public final void encode(Object object, Object context) {
      // encode never returns normally: null raises NullPointerException through throw null, and
      // any other object raises ClassCastException.
      if (object == null) {
         EncoderContext encoderContext = (EncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
      EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
      EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
      EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(4, DefaultEncoding.DEFAULT)));
   }
}
