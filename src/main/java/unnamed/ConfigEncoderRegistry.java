package unnamed;

public final class ConfigEncoderRegistry implements Encoder {
    public static final ConfigEncoderRegistry INSTANCE = new ConfigEncoderRegistry();

    static {
        // Registers field numbers 1 to 3 for EventMessage, all with the default policy.
        Class<EventMessage> cls = EventMessage.class;
        EncodingPolicy encodingPolicy = EncodingPolicy.DEFAULT;
        EncoderRegistry3.build(EncoderRegistry3.withEncodedEntry(cls, new EncodedEntry(1, encodingPolicy)));
        EncoderRegistry3.build(EncoderRegistry3.withEncodedEntry(cls, new EncodedEntry(2, encodingPolicy)));
        EncoderRegistry3.build(EncoderRegistry3.withEncodedEntry(cls, new EncodedEntry(3, encodingPolicy)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object obj, Object obj2) {
        // Never returns normally. A null value throws NullPointerException, and any other value
        // throws ClassCastException.
        if (obj == null) {
            ((EncoderContext) obj2).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
