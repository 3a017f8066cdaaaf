/*
 * Encoder singleton. Its class initialization registers three MessageType field entries, numbered
 * 1 to 3, each with DEFAULT encoding. Static initializers run in textual order, so INSTANCE is
 * assigned before registration.
 */
package unnamed;

public final class TripleFieldEncoderAlt implements Encoder {

  public static final TripleFieldEncoderAlt INSTANCE = new TripleFieldEncoderAlt();

  static {
    // These registrations run once per class load, on first use of the class, in ascending field
    // order.
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(
            MessageType.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(
            MessageType.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(
            MessageType.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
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
