/*
 * A singleton Encoder. Its static initializer runs once, when the class is first initialized, and
 * registers four field entries for MessageType with field numbers 1 to 4, all with
 * DefaultEncoding.DEFAULT. Each entry is built by EncoderRegistry3 from the class and a
 * ProtoFieldConfig, then registered there.
 */
package unnamed;

public final class ProtoEncoderRegistry implements Encoder {
  public static final ProtoEncoderRegistry INSTANCE = new ProtoEncoderRegistry();

  @Override // unnamed.Encoder
  public final void encode(Object value, Object target) {
    if (value == null) {
      EncoderContext context = (EncoderContext) target;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    Class<MessageType> cls = MessageType.class;
    DefaultEncoding visibility = DefaultEncoding.DEFAULT;
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(1, visibility)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(2, visibility)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(3, visibility)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(4, visibility)));
  }
}
