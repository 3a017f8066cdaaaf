/*
 * Holds a singleton Encoder whose class initialization registers field entries numbered 1 and 2
 * for MessageType, both with the default encoding mode.
 */
package unnamed;

public final class SessionEncoderRegistry implements Encoder {
    public static final SessionEncoderRegistry INSTANCE = new SessionEncoderRegistry();

    static {
        Class<MessageType> cls = MessageType.class;
        DefaultEncoding encodingMode2 = DefaultEncoding.DEFAULT;
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(1, encodingMode2)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(2, encodingMode2)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ((EncoderContext) obj2).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
