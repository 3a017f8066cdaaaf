package unnamed;

public final class ValueEncoder implements DataEncoder {
    public static final ValueEncoder INSTANCE = new ValueEncoder();

    static {
        Class<ProtoField> fieldType = ProtoField.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        DescriptorHelper.buildDescriptor(DescriptorHelper.singletonProperty(fieldType, new ProtoFieldImpl(1, encoding)));
    }

    @Override // unnamed.DataEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
