package unnamed;

public final class EventEncoder2 implements Encoder {
    public static final EventEncoder2 INSTANCE = new EventEncoder2();

    static {
        EncoderConfig config = new EncoderConfig(1, NumberEncoding.DEFAULT);
        EncoderRegistry3.register(EncoderRegistry3.encoderFor(MessageType.class, config));
        EncoderConfig config2 = new EncoderConfig(2, NumberEncoding.DEFAULT);
        EncoderRegistry3.register(EncoderRegistry3.encoderFor(MessageType.class, config2));
        EncoderConfig config3 = new EncoderConfig(3, NumberEncoding.DEFAULT);
        EncoderRegistry3.register(EncoderRegistry3.encoderFor(MessageType.class, config3));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
