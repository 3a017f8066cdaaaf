package unnamed;

public final class QuintupleFieldEncoder implements Encoder {

  public static final QuintupleFieldEncoder INSTANCE = new QuintupleFieldEncoder();

  static {
    // Registers field descriptors 1 to 5 for MessageType once, when this class is initialized, in
    // ascending order.
    EncoderRegistry3.register(
        EncoderRegistry3.field(
            MessageType.class, new EncoderConfig(1, Encoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.field(
            MessageType.class, new EncoderConfig(2, Encoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.field(
            MessageType.class, new EncoderConfig(3, Encoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.field(
            MessageType.class, new EncoderConfig(4, Encoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.field(
            MessageType.class, new EncoderConfig(5, Encoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object objectEncoderContext) {
    // Only a null message gets past the message type check.
    if (obj == null) {
      ProtoWriter encoderContext = (ProtoWriter) objectEncoderContext;
      // throw null raises NullPointerException, so encode never completes normally on any input.
      throw null;
    }
    throw new ClassCastException();
  }
}
