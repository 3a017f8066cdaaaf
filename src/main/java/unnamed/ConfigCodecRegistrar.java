/*
 * When the class initializes, registers three field entries for EncoderConfigType, numbered 1 to 3
 * with the default encoding, in EncoderRegistry3; the encoder itself encodes nothing.
 */
package unnamed;

public final class ConfigCodecRegistrar implements Encoder {
    public static final ConfigCodecRegistrar INSTANCE = new ConfigCodecRegistrar();

    static {
        DefaultEncoding json = DefaultEncoding.DEFAULT;

        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EncoderConfigType.class,
                new ProtoFieldConfig(1, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EncoderConfigType.class,
                new ProtoFieldConfig(2, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EncoderConfigType.class,
                new ProtoFieldConfig(3, json)));

    }

    @Override
    public void encode(Object obj, Object ctx) {
        // encode never succeeds: null throws NullPointerException via throw null, and any other
        // object throws ClassCastException.
        if (obj == null) throw null;
        throw new ClassCastException();
    }
}
