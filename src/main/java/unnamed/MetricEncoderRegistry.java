/*
 * Holds a singleton Encoder whose class initialization registers field entries numbered 1, 2 and 3
 * for ProtoMessage, all with the default encoding mode.
 */
package unnamed;

public final class MetricEncoderRegistry implements Encoder {
    public static final MetricEncoderRegistry INSTANCE = new MetricEncoderRegistry();

    static {
        Class<ProtoMessage> cls = ProtoMessage.class;
        DefaultEncoding encodingMode = DefaultEncoding.DEFAULT;
        // Each call registers one entry, in field-number order, and all three run once when this
        // class initializes.
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(1, encodingMode)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(2, encodingMode)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(3, encodingMode)));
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
