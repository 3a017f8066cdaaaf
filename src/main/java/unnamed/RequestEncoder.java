package unnamed;

public final class RequestEncoder implements Encoder {
  public static final RequestEncoder INSTANCE = new RequestEncoder();

  static {
    Class<Payload> type = Payload.class;
    DefaultEncoding encoding = DefaultEncoding.DEFAULT;
    // Registers Payload as field 1 with default encoding when the class loads.
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(type, new ProtoFieldConfig(1, encoding)));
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
