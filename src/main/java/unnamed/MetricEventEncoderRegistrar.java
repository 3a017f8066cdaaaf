/*
 * Singleton encoder whose class initializer registers seven field entries for MetricEvent with
 * EncoderRegistry3, tagged 1 through 7 and each using DefaultEncoding.DEFAULT. The registrations
 * run once, when the class loads, before INSTANCE is reachable from other code. encode writes no
 * output itself and throws on every call.
 */
package unnamed;

public final class MetricEventEncoderRegistrar implements Encoder {

    public static final MetricEventEncoderRegistrar INSTANCE;

    static {
        // INSTANCE is assigned before the registrations run, so it is already set while they
        // execute.
        MetricEventEncoderRegistrar instance = new MetricEventEncoderRegistrar();
        INSTANCE = instance;

        // Field tag 1; tags 1 to 7 follow in ascending order, one register call per tag, all with
        // default encoding.
        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        MetricEvent.class,
                        new ProtoFieldConfig(
                                1,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        MetricEvent.class,
                        new ProtoFieldConfig(
                                2,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        MetricEvent.class,
                        new ProtoFieldConfig(
                                3,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        MetricEvent.class,
                        new ProtoFieldConfig(
                                4,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        MetricEvent.class,
                        new ProtoFieldConfig(
                                5,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        MetricEvent.class,
                        new ProtoFieldConfig(
                                6,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        // Tag 7 is the last MetricEvent field registered.
        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        MetricEvent.class,
                        new ProtoFieldConfig(
                                7,
                                DefaultEncoding.DEFAULT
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
            // The context is cast before the throw, so a null value with a context of another type
            // fails with ClassCastException instead.
            EncoderContext encoder =
                    (EncoderContext) context;

            throw null;
        }
        throw new ClassCastException();
    }
}
