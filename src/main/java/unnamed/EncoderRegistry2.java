package unnamed;

public final class EncoderRegistry2 implements Encoder {
    public static final EncoderRegistry2 INSTANCE = new EncoderRegistry2();

    static {
        // Builds descriptors for tags 1 to 4 with the default policy; the built results are not
        // stored.
        EncoderRegistry3.build(EncoderRegistry3.withProperty(MetricEvent.class, new MetricEntry(1, MetricPolicy.DEFAULT)));
        EncoderRegistry3.build(EncoderRegistry3.withProperty(MetricEvent.class, new MetricEntry(2, MetricPolicy.DEFAULT)));
        EncoderRegistry3.build(EncoderRegistry3.withProperty(MetricEvent.class, new MetricEntry(3, MetricPolicy.DEFAULT)));
        EncoderRegistry3.build(EncoderRegistry3.withProperty(MetricEvent.class, new MetricEntry(4, MetricPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // This method never returns normally: a null object throws NullPointerException and any
        // other object throws ClassCastException.
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
