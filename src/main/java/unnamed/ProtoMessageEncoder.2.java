package unnamed;

public final class ProtoMessageEncoder implements Encoder {
  public static final ProtoMessageEncoder INSTANCE = new ProtoMessageEncoder();
  public ProtoMessageEncoder() {}
  @Override
  public void encode(Object obj, Object obj2) {
    if (obj == null) {
      throw null;
    }
    throw new ClassCastException();
  }
  static {
    // Runs once, on class load, registering entries 1 to 4 for ProtoMessage.
    EncoderRegistry3.register(
        EncoderRegistry3.createValueEntry(ProtoMessage.class, new ValueEntry(1, EncodingMode.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createValueEntry(ProtoMessage.class, new ValueEntry(2, EncodingMode.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createValueEntry(ProtoMessage.class, new ValueEntry(3, EncodingMode.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createValueEntry(ProtoMessage.class, new ValueEntry(4, EncodingMode.DEFAULT)));
  }
}
