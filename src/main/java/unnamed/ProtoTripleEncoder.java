/*
 * Encoder singleton. Its class initialization registers three ProtoMessage field entries, numbered
 * 1 to 3, each with DEFAULT encoding. Static initializers run in textual order, so INSTANCE is
 * assigned before the entries are registered.
 */
package unnamed;

public final class ProtoTripleEncoder implements Encoder {

  public static final ProtoTripleEncoder INSTANCE = new ProtoTripleEncoder();

  static {
    // These registrations run once, on the first use of the class, in field-number order.
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(
            ProtoMessage.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(
            ProtoMessage.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(
            ProtoMessage.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    // Only a null message gets past the message type check.
    if (obj == null) {
      EncoderContext encoderContext = (EncoderContext) objectEncoderContext;
      throw null;
    }
    throw new ClassCastException();
  }
}
