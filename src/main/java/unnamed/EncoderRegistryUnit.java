/*
 * On class load, registers EventRecord field entries for tags 1 and 2 with the default encoding.
 * Its encode method throws for every input: NullPointerException when the first argument is null,
 * and ClassCastException otherwise.
 */
package unnamed;

public final class EncoderRegistryUnit implements Encoder {
    public static final EncoderRegistryUnit INSTANCE = new EncoderRegistryUnit();

    static {
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventRecord.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventRecord.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
