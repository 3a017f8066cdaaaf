/*
 * Singleton encoder for EventMessage. Its static initializer registers four field entries with
 * EncoderRegistry3 at class initialization, with field numbers 1 to 4 in order and each using
 * DefaultEncoding.DEFAULT.
 */
package unnamed;

public final class EventEncoderConfig2 implements Encoder {
    public static final EventEncoderConfig2 INSTANCE = new EventEncoderConfig2();

    static {
        // Each call differs only in the field number given to ProtoFieldConfig.
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(4, DefaultEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
