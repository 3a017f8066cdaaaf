package unnamed;

public final class PayloadEncoder implements Encoder {

    public static final PayloadEncoder INSTANCE;

    static {
        PayloadEncoder object = new PayloadEncoder();
        INSTANCE = object;
        FieldDescriptors.build(FieldDescriptors.withProtoField(Payload.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.withProtoField(Payload.class, new ProtoFieldConfig(4, DefaultEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.withProtoField(Payload.class, new ProtoFieldConfig(5, DefaultEncoding.DEFAULT)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object encodable, Object encoderContext) {
        if (encodable == null) {
            EncoderContext contextParam = (EncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
