package unnamed;

public final class MetricCodecRegistrar implements Encoder {
    public static final MetricCodecRegistrar INSTANCE = new MetricCodecRegistrar();

    static {
        // On class initialization, registers six entries (1 to 6) for MetricEvent, all with the
        // default metric policy.
        DefaultEncoding json = DefaultEncoding.DEFAULT;
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(1, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(2, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(3, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(4, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(5, json)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(MetricEvent.class, new ProtoFieldConfig(6, json)));
    }

    @Override
    public void encode(Object obj, Object ctx) {
        // Never returns normally: null throws NullPointerException and any other value throws
        // ClassCastException.
        if (obj == null) throw null;
        throw new ClassCastException();
    }
}
