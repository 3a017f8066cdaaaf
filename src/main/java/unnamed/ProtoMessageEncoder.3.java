package unnamed;

public final class ProtoMessageEncoder implements Encoder {

    public static final ProtoMessageEncoder INSTANCE;

    static {
        ProtoMessageEncoder object = new ProtoMessageEncoder();
        INSTANCE = object;
        FieldDescriptors.build(FieldDescriptors.withProtoTag(ProtoMessage.class, new ProtoTagConfig(1, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.withProtoTag(ProtoMessage.class, new ProtoTagConfig(2, TagEncoding.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.withProtoTag(ProtoMessage.class, new ProtoTagConfig(3, TagEncoding.DEFAULT)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            EncoderContext contextParam = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
