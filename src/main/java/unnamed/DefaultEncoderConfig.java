/*
 * Singleton Encoder whose class initialization creates INSTANCE and then registers two MetricEvent
 * field entries in EncoderRegistry3, one built with ProtoFieldConfig number 1 and one with number
 * 2, both with DefaultEncoding.DEFAULT.
 */
package unnamed;

public final class DefaultEncoderConfig implements Encoder {
    public static final DefaultEncoderConfig INSTANCE;

    static {
        Class<MetricEvent> cls = MetricEvent.class;
        DefaultEncoderConfig defaultEncoderConfig = new DefaultEncoderConfig();
        INSTANCE = defaultEncoderConfig;
        // Runs once, at class initialization, after INSTANCE has been assigned.
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(cls, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        if (value == null) {
            EncoderContext context = (EncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
