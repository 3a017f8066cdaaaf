package unnamed;

public final class MetricCodecRegistrar implements ValueEncoder {
    public static final MetricCodecRegistrar INSTANCE = new MetricCodecRegistrar();

    static {
        // On class initialization, registers six entries (1 to 6) for MetricEvent, all with the
        // default metric policy.
        MetricPolicy json = MetricPolicy.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.configureMetric(MetricEvent.class, new MetricEntry(1, json)));
        EncoderRegistry.register(EncoderRegistry.configureMetric(MetricEvent.class, new MetricEntry(2, json)));
        EncoderRegistry.register(EncoderRegistry.configureMetric(MetricEvent.class, new MetricEntry(3, json)));
        EncoderRegistry.register(EncoderRegistry.configureMetric(MetricEvent.class, new MetricEntry(4, json)));
        EncoderRegistry.register(EncoderRegistry.configureMetric(MetricEvent.class, new MetricEntry(5, json)));
        EncoderRegistry.register(EncoderRegistry.configureMetric(MetricEvent.class, new MetricEntry(6, json)));
    }

    @Override
    public void encode(Object obj, Object ctx) {
        // Never returns normally: null throws NullPointerException and any other value throws
        // ClassCastException.
        if (obj == null) throw null;
        throw new ClassCastException();
    }
}
