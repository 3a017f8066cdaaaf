/*
 * Holds one shared Encoder instance and, at class initialization, registers five EventMessage
 * field entries with EncoderRegistry3, numbers 1 through 5, all with default encoding. This
 * happens once per class load, triggered by the first use of the class, such as reading INSTANCE.
 */
package unnamed;

public final class MetricEncoderConfig implements Encoder {
    public static final MetricEncoderConfig INSTANCE = new MetricEncoderConfig();

    static {
        // createFieldEntry builds each entry and register receives it, in field-number order.
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(4, DefaultEncoding.DEFAULT)));
        EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class, new ProtoFieldConfig(5, DefaultEncoding.DEFAULT)));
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
