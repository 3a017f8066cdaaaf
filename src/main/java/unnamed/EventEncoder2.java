/*
 * Encoder whose class initialisation registers three field entries for MessageType, with field
 * numbers 1, 2 and 3, all using the default encoding.
 */
package unnamed;

public final class EventEncoder2 implements Encoder {
    public static final EventEncoder2 INSTANCE = new EventEncoder2();

    static {
        ProtoFieldConfig config = new ProtoFieldConfig(1, DefaultEncoding.DEFAULT);
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, config));
        ProtoFieldConfig config2 = new ProtoFieldConfig(2, DefaultEncoding.DEFAULT);
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, config2));
        ProtoFieldConfig config3 = new ProtoFieldConfig(3, DefaultEncoding.DEFAULT);
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MessageType.class, config3));
    }

    @Override
    public final void encode(Object value, Object context) {
        // encode never completes normally: a null value ends in a NullPointerException from throw
        // null, and any other value in a ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
