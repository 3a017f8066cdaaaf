/*
 * When the class initializes, registers six field entries for EventMessage, numbered 1 to 6, each
 * with the default encoding, in EncoderRegistry3. Static initializers run in textual order, so
 * INSTANCE exists before the registrations, and they run once per class load.
 */
package unnamed;

public final class EventCodecRegistrar implements Encoder {
    public static final EventCodecRegistrar INSTANCE = new EventCodecRegistrar();

    static {
        DefaultEncoding json = DefaultEncoding.DEFAULT;
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(1, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(2, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(3, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(4, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(5, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(6, json)));

    }

    @Override
    public void encode(Object obj, Object ctx) {
        // encode always throws: NullPointerException for null, otherwise ClassCastException.
        if (obj == null) throw null;
        throw new ClassCastException();
    }
}
