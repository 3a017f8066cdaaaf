package unnamed;

public final class EventEncoder4 implements Encoder {
  public static final EventEncoder4 INSTANCE = new EventEncoder4();

  static {
    // Registers tags 1 through 7 in order. Each is keyed by MessageType.class with default
    // encoding, so only the tag tells them apart.
    EncoderRegistry.register(EncoderRegistry.tagPropertyOf(MessageType.class, new ProtoTagEncoder(1, EncodingMode.DEFAULT)));
    EncoderRegistry.register(EncoderRegistry.tagPropertyOf(MessageType.class, new ProtoTagEncoder(2, EncodingMode.DEFAULT)));
    EncoderRegistry.register(EncoderRegistry.tagPropertyOf(MessageType.class, new ProtoTagEncoder(3, EncodingMode.DEFAULT)));
    EncoderRegistry.register(EncoderRegistry.tagPropertyOf(MessageType.class, new ProtoTagEncoder(4, EncodingMode.DEFAULT)));
    EncoderRegistry.register(EncoderRegistry.tagPropertyOf(MessageType.class, new ProtoTagEncoder(5, EncodingMode.DEFAULT)));
    EncoderRegistry.register(EncoderRegistry.tagPropertyOf(MessageType.class, new ProtoTagEncoder(6, EncodingMode.DEFAULT)));
    EncoderRegistry.register(EncoderRegistry.tagPropertyOf(MessageType.class, new ProtoTagEncoder(7, EncodingMode.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    // No value can be encoded: null fails after the context cast, anything else is rejected.
    if (obj == null) {
      EncoderContext context = (EncoderContext) ctx;
      throw null;
    }
    throw new ClassCastException();
  }
}
