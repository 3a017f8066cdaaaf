/*
 * When the class is initialized, registers seven MessageType field entries, numbered 1 to 7, all
 * with the default encoding, in EncoderRegistry3. It exposes a single Encoder instance whose
 * encode never completes normally.
 */
package unnamed;

public final class EventEncoder4 implements Encoder {
  public static final EventEncoder4 INSTANCE = new EventEncoder4();

  static {
    // Runs once per class initialization, e.g. on first access to INSTANCE. The seven calls differ
    // only in the field number.
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(4, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(5, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(6, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, new ProtoFieldConfig(7, DefaultEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    // No value can be encoded: null fails after the context cast, anything else is rejected.
    if (obj == null) {
      EncoderContext context = (EncoderContext) ctx;
      // throw null raises a NullPointerException. The cast above fails first only when ctx is a
      // non-null object that is not an EncoderContext.
      throw null;
    }
    throw new ClassCastException();
  }
}
