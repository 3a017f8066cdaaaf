package unnamed;

public final class ProtoTripleEncoder implements Encoder {

  public static final ProtoTripleEncoder INSTANCE = new ProtoTripleEncoder();

  static {
    // Registers value fields 1 to 3 for ProtoMessage once, when this class is initialized.
    EncoderRegistry3.register(
        EncoderRegistry3.valueField(
            ProtoMessage.class, new ValueEntry(1, ValueEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.valueField(
            ProtoMessage.class, new ValueEntry(2, ValueEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.valueField(
            ProtoMessage.class, new ValueEntry(3, ValueEncoding.DEFAULT)));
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
