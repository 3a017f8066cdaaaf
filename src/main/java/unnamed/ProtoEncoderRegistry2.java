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
        EncoderRegistry3.register(
                EncoderRegistry3.withEntry(MetricEvent.class, new MetricEntry(1, MetricPolicy.DEFAULT))
        );
        EncoderRegistry3.register(
                EncoderRegistry3.withEntry(MetricEvent.class, new MetricEntry(2, MetricPolicy.DEFAULT))
        );
        EncoderRegistry3.register(
                EncoderRegistry3.withEntry(MetricEvent.class, new MetricEntry(3, MetricPolicy.DEFAULT))
        );
        EncoderRegistry3.register(
                EncoderRegistry3.withEntry(MetricEvent.class, new MetricEntry(4, MetricPolicy.DEFAULT))
        );
    }
}
