package unnamed;

public final class MetricEncoderConfig implements Encoder {
    public static final MetricEncoderConfig INSTANCE = new MetricEncoderConfig();

    static {
        EncoderRegistry3.describe(EncoderRegistry3.forEntry(EventMessage.class, new EncodedEntry(1, EncodingPolicy.DEFAULT)));
        EncoderRegistry3.describe(EncoderRegistry3.forEntry(EventMessage.class, new EncodedEntry(2, EncodingPolicy.DEFAULT)));
        EncoderRegistry3.describe(EncoderRegistry3.forEntry(EventMessage.class, new EncodedEntry(3, EncodingPolicy.DEFAULT)));
        EncoderRegistry3.describe(EncoderRegistry3.forEntry(EventMessage.class, new EncodedEntry(4, EncodingPolicy.DEFAULT)));
        EncoderRegistry3.describe(EncoderRegistry3.forEntry(EventMessage.class, new EncodedEntry(5, EncodingPolicy.DEFAULT)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
