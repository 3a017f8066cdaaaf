package unnamed;

public final class MetricEventEncoderConfig implements Encoder {
    public static final MetricEventEncoderConfig INSTANCE = new MetricEventEncoderConfig();

    static {
        EncoderRegistry3.describe(EncoderRegistry3.forMetricEntry(MetricEvent.class, new MetricEntry(1, MetricPolicy.DEFAULT)));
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
