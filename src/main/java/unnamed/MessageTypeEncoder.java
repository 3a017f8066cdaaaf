/*
 * Exposes a shared singleton and, when the class initializes, registers two MessageType field
 * entries with EncoderRegistry3, numbered 1 and 2, both using the default encoding.
 */
package unnamed;

public final class MessageTypeEncoder implements Encoder {
    /**
     * INSTANCE is declared before the static block, so it exists before the registrations run
     * during the same class initialization.
     */
    public static final MessageTypeEncoder INSTANCE = new MessageTypeEncoder();

    static {
        Class<MessageType> cls = MessageType.class;
        DefaultEncoding encodingMode2 = DefaultEncoding.DEFAULT;
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(1, encodingMode2)));
        Class<MessageType> cls2 = MessageType.class;
        DefaultEncoding encodingMode22 = DefaultEncoding.DEFAULT;
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls2, new ProtoFieldConfig(2, encodingMode22)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
