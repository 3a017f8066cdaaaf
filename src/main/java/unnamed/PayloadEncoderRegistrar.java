package unnamed;

public final class PayloadEncoderRegistrar implements TypedEncoder {

    public static final PayloadEncoderRegistrar INSTANCE;

    static {
        PayloadEncoderRegistrar instance = new PayloadEncoderRegistrar();
        INSTANCE = instance;

        EncoderRegistry3.register(
                EncoderRegistry3.descriptorFor(
                        Payload.class,
                        new ProtoFieldConfig(
                                1,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.descriptorFor(
                        Payload.class,
                        new ProtoFieldConfig(
                                2,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.descriptorFor(
                        Payload.class,
                        new ProtoFieldConfig(
                                3,
                                DefaultEncoding.DEFAULT
                        )
                )
        );

        EncoderRegistry3.register(
                EncoderRegistry3.descriptorFor(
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
            ProtoEncoder encoder =
                    (ProtoEncoder) context;

            throw null;
        }
        throw new ClassCastException();
    }
}
