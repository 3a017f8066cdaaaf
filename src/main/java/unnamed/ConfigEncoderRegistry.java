/*
 * Holds a singleton Encoder whose class initialization registers field entries numbered 1, 2 and 3
 * for EventMessage, all with the default encoding policy.
 */
package unnamed;

public final class ConfigEncoderRegistry implements Encoder {
    public static final ConfigEncoderRegistry INSTANCE = new ConfigEncoderRegistry();

    static {
        Class<EventMessage> cls = EventMessage.class;
        DefaultEncoding encodingPolicy = DefaultEncoding.DEFAULT;
        // Each call registers one entry, in field-number order, and all three run once when this
        // class initializes.
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(1, encodingPolicy)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(2, encodingPolicy)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(3, encodingPolicy)));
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
