/*
 * Singleton encoder for ProtoMessage. Its static initializer registers six field entries with
 * EncoderRegistry3 when the class is first initialized. They use field numbers 1 to 6 in order,
 * each with DefaultEncoding.DEFAULT.
 */
package unnamed;

public final class ActionEncoderConfig implements Encoder {
    /**
     * Shared instance. The class has no state, so callers reuse it rather than constructing new
     * ones.
     */
    public static final ActionEncoderConfig INSTANCE = new ActionEncoderConfig();

    static {
        // Each call builds a field entry binding ProtoMessage to a ProtoFieldConfig and passes it
        // to EncoderRegistry3.register; these six calls differ only in the field number.
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(4, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(5, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(6, DefaultEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
