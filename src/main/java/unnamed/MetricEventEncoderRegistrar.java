package unnamed;

public final class MetricEventEncoderRegistrar implements TypedEncoder {

    public static final MetricEventEncoderRegistrar INSTANCE;

    static {
        MetricEventEncoderRegistrar instance = new MetricEventEncoderRegistrar();
        INSTANCE = instance;

        EncoderRegistry3.register(
                EncoderRegistry3.metricDescriptorFor(
                        MetricEvent.class,
                        new MetricEntry(
                                1,
                                MetricPolicy.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.metricDescriptorFor(
                        MetricEvent.class,
                        new MetricEntry(
                                2,
                                MetricPolicy.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.metricDescriptorFor(
                        MetricEvent.class,
                        new MetricEntry(
                                3,
                                MetricPolicy.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.metricDescriptorFor(
                        MetricEvent.class,
                        new MetricEntry(
                                4,
                                MetricPolicy.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.metricDescriptorFor(
                        MetricEvent.class,
                        new MetricEntry(
                                5,
                                MetricPolicy.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.metricDescriptorFor(
                        MetricEvent.class,
                        new MetricEntry(
                                6,
                                MetricPolicy.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.metricDescriptorFor(
                        MetricEvent.class,
                        new MetricEntry(
                                7,
                                MetricPolicy.DEFAULT
                        )
                )
        );
    }

    @Override
    public void encode(
            Object obj,
            Object context
    ) {
        // A null value fails with a NullPointerException, any other value is of the wrong type.
        if (obj == null) {
            ProtoEncoder encoder =
                    (ProtoEncoder) context;

            throw null;
        }
        throw new ClassCastException();
    }
}
