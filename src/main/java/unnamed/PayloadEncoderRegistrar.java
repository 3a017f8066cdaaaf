/*
 * Singleton encoder whose class initializer registers four field entries for Payload with
 * EncoderRegistry3, tagged 1 through 4 with DefaultEncoding.DEFAULT. It registers the same way as
 * the MetricEvent registrar, and its encode likewise throws on every call.
 */
package unnamed;

public final class PayloadEncoderRegistrar implements Encoder {

    public static final PayloadEncoderRegistrar INSTANCE;

    static {
        PayloadEncoderRegistrar instance = new PayloadEncoderRegistrar();
        INSTANCE = instance;

        // Field tag 1; tags 2 to 4 follow in the same form.
        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        Payload.class,
                        new ProtoFieldConfig(
                                1,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        Payload.class,
                        new ProtoFieldConfig(
                                2,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        Payload.class,
                        new ProtoFieldConfig(
                                3,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.createFieldEntry(
                        Payload.class,
                        new ProtoFieldConfig(
                                4,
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
            // The cast runs first, so a context that is not an EncoderContext fails with
            // ClassCastException.
            EncoderContext encoder =
                    (EncoderContext) context;

            throw null;
        }
        throw new ClassCastException();
    }
}
