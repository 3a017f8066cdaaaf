package unnamed;

public final class ProtoEncoderRegistry implements Encoder {
  public static final ProtoEncoderRegistry INSTANCE = new ProtoEncoderRegistry();

  @Override // unnamed.Encoder
  public final void encode(Object value, Object target) {
    // encode always throws: NullPointerException for a null value and ClassCastException
    // otherwise.
    if (value == null) {
      EncoderContext context = (EncoderContext) target;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    // Registers MessageType four times, with EncodingConfig values 1 to 4, all with default
    // visibility.
    Class<MessageType> cls = MessageType.class;
    Visibility visibility = Visibility.DEFAULT;
    EncoderRegistry2.register(EncoderRegistry2.forClass(cls, new EncodingConfig(1, visibility)));
    EncoderRegistry2.register(EncoderRegistry2.forClass(MessageType.class, new EncodingConfig(2, visibility)));
    EncoderRegistry2.register(EncoderRegistry2.forClass(MessageType.class, new EncodingConfig(3, visibility)));
    EncoderRegistry2.register(EncoderRegistry2.forClass(MessageType.class, new EncodingConfig(4, visibility)));
  }
}
