package unnamed;

public final class ProtoMessageEncoder implements Encoder {
  public static final ProtoMessageEncoder INSTANCE = new ProtoMessageEncoder();

  static {
    // Registers ProtoMessage value entries 1 and 2 with the DEFAULT mode.
    EncoderRegistry3.build(EncoderRegistry3.valueEntryFor(ProtoMessage.class,
        new ValueEntry(1, EncodingMode.DEFAULT)));
    EncoderRegistry3.build(EncoderRegistry3.valueEntryFor(ProtoMessage.class,
        new ValueEntry(2, EncodingMode.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Always throws: NullPointerException for a null obj, otherwise ClassCastException.
    if (obj == null) {
      EncoderContext context = (EncoderContext) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
