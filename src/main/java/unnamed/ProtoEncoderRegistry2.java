/*
 * Singleton Encoder whose class initializer registers four MetricEvent field entries with
 * EncoderRegistry3, one for each field number 1 through 4, all using DefaultEncoding.DEFAULT.
 */
package unnamed;

public final class ProtoEncoderRegistry2 implements Encoder {
    public static final ProtoEncoderRegistry2 INSTANCE = new ProtoEncoderRegistry2();

    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            EncoderContext dataEncoderContext = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    public ProtoEncoderRegistry2() {
    }

    static {
        // Runs once, when the class is first initialized (for example on first access to
        // INSTANCE), and registers the entries in field-number order.
        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT))
        );
        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT))
        );
        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT))
        );
        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(4, DefaultEncoding.DEFAULT))
        );
    }
}
