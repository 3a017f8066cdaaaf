package unnamed;

public final class DefaultEncoderConfig implements ValueEncoder {
    public static final DefaultEncoderConfig INSTANCE;

    static {
        Class<MetricEvent> cls = MetricEvent.class;
        DefaultEncoderConfig defaultEncoderConfig = new DefaultEncoderConfig();
        INSTANCE = defaultEncoderConfig;
        EncoderRegistry3.register(EncoderRegistry3.describe(cls, new MetricEntry(1, MetricPolicy.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.describe(MetricEvent.class, new MetricEntry(2, MetricPolicy.DEFAULT)));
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
