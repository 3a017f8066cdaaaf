/*
 * Registers three field entries for ru5 when the class loads, one each for field numbers 1, 2 and
 * 3, all with default encoding.
 */
package unnamed;

public final class EventEncoderRegistrar implements Encoder {
   public static final EventEncoderRegistrar INSTANCE = new EventEncoderRegistrar();

   public final void encode(Object obj, Object dataEncoderContext) {
      if (obj == null) {
         EncoderContext ctx = (EncoderContext)dataEncoderContext;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      // Each call pairs ru5 with a field number and adds the entry to EncoderRegistry3.
      EncoderRegistry3.register(
      EncoderRegistry3.createFieldEntry(ru5.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT))
      );
      EncoderRegistry3.register(
      EncoderRegistry3.createFieldEntry(ru5.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT))
      );
      EncoderRegistry3.register(
      EncoderRegistry3.createFieldEntry(ru5.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT))
      );
   }
}
