package unnamed;

/**
 * On class initialization, registers three configurations (1 to 3) for one type, all sharing the
 * default field policy.
 */
public final class ConfigCodecRegistrar implements ValueEncoder {
    public static final ConfigCodecRegistrar INSTANCE = new ConfigCodecRegistrar();

    static {
        FieldPolicy json = FieldPolicy.DEFAULT;

        EncoderRegistry.register(EncoderRegistry.configure(EncoderConfigType.class,
                new EncoderConfig(1, json)));
        EncoderRegistry.register(EncoderRegistry.configure(EncoderConfigType.class,
                new EncoderConfig(2, json)));
        EncoderRegistry.register(EncoderRegistry.configure(EncoderConfigType.class,
                new EncoderConfig(3, json)));

    }

    @Override
    public void encode(Object obj, Object ctx) {
        // Never returns normally: null throws NullPointerException and any other value throws
        // ClassCastException.
        if (obj == null) throw null;
        throw new ClassCastException();
    }
}
