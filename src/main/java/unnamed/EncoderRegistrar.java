package unnamed;

public final class EncoderRegistrar implements unnamed.Encoder {
    /**
     * Single shared instance. Its encode never returns normally for any input.
     */
    public static final unnamed.EncoderRegistrar INSTANCE = new unnamed.EncoderRegistrar();

    static {
        // Fields 1 to 3 are registered in the shared field table while the class initializes.
        unnamed.EncoderRegistry3.register(unnamed.EncoderRegistry3.createFieldEntry(unnamed.x86.class, new unnamed.ProtoFieldConfig(1, unnamed.DefaultEncoding.DEFAULT)));
        unnamed.EncoderRegistry3.register(unnamed.EncoderRegistry3.createFieldEntry(unnamed.x86.class, new unnamed.ProtoFieldConfig(2, unnamed.DefaultEncoding.DEFAULT)));
        unnamed.EncoderRegistry3.register(unnamed.EncoderRegistry3.createFieldEntry(unnamed.x86.class, new unnamed.ProtoFieldConfig(3, unnamed.DefaultEncoding.DEFAULT)));
    }

    @Override
    public final void encode(java.lang.Object value, java.lang.Object target) {
        // No value is accepted: null fails after the context cast, anything else is the wrong type.
        if (value == null) {
            unnamed.EncoderContext context = (unnamed.EncoderContext) target;
            throw null;
        }
        throw new java.lang.ClassCastException();
    }
}
