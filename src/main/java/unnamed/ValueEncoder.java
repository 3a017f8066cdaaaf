/*
 * Encoder singleton whose class initializer registers an entry for ProtoField in EncoderRegistry3,
 * built from ProtoFieldConfig with 1 and the default encoding.
 */
package unnamed;

public final class ValueEncoder implements Encoder {
    public static final ValueEncoder INSTANCE = new ValueEncoder();

    static {
        Class<ProtoField> fieldType = ProtoField.class;
        DefaultEncoding encoding = DefaultEncoding.DEFAULT;
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(fieldType, new ProtoFieldConfig(1, encoding)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object obj, Object obj2) {
        // encode never returns. A null first argument raises NullPointerException through throw
        // null, and any other value raises ClassCastException.
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
