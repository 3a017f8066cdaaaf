/*
 * Singleton Encoder whose class load registers one field entry for ProtoMessage, with field number
 * 1 and default encoding.
 */
package unnamed;

public final class EventEncoder implements Encoder {
   public static final EventEncoder INSTANCE = new EventEncoder();

   @Override
   public final void encode(Object object, Object context) {
      // encode never returns normally: a null object raises NullPointerException through throw
      // null, and any other object raises ClassCastException.
      if (object == null) {
         EncoderContext encoderContext = (EncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
   }
}
