/*
 * On class load, registers four MetricEvent field entries with EncoderRegistry3. Its encode method
 * throws for every input: NullPointerException when the first argument is null, and
 * ClassCastException otherwise.
 */
package unnamed;

public final class EncoderRegistry2 implements Encoder {
    public static final EncoderRegistry2 INSTANCE = new EncoderRegistry2();

    static {
        // Registers tags 1 to 4 with the default encoding in the shared field table.
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(4, DefaultEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The cast of the second argument happens before the throw, so a wrong context type gives
        // ClassCastException instead.
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
