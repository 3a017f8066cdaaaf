/*
 * Holds one shared Encoder instance whose static initializer registers a single field entry,
 * number 1 with default encoding, for MetricEvent with EncoderRegistry3, once per class
 * initialization.
 */
package unnamed;

public final class MetricEventEncoderConfig implements Encoder {
    public static final MetricEventEncoderConfig INSTANCE = new MetricEventEncoderConfig();

    static {
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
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
