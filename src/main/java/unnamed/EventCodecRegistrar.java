package unnamed;

public final class EventCodecRegistrar implements ValueEncoder {
    public static final EventCodecRegistrar INSTANCE = new EventCodecRegistrar();

    static {
        // On class initialization, registers six entries (1 to 6) for EventMessage, all with the
        // default encoding policy.
        EncodingPolicy json = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.configureEvent(EventMessage.class, new EncodedEntry(1, json)));
        EncoderRegistry.register(EncoderRegistry.configureEvent(EventMessage.class, new EncodedEntry(2, json)));
        EncoderRegistry.register(EncoderRegistry.configureEvent(EventMessage.class, new EncodedEntry(3, json)));
        EncoderRegistry.register(EncoderRegistry.configureEvent(EventMessage.class, new EncodedEntry(4, json)));
        EncoderRegistry.register(EncoderRegistry.configureEvent(EventMessage.class, new EncodedEntry(5, json)));
        EncoderRegistry.register(EncoderRegistry.configureEvent(EventMessage.class, new EncodedEntry(6, json)));

    }

    @Override
    public void encode(Object obj, Object ctx) {
        // Never returns normally: null throws NullPointerException and any other value throws
        // ClassCastException.
        if (obj == null) throw null;
        throw new ClassCastException();
    }
}
