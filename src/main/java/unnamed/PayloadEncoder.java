/*
 * Registers five field entries for Payload in EncoderRegistry3 when the class is initialized, and
 * exposes one shared INSTANCE of the encoder.
 */
package unnamed;

public final class PayloadEncoder implements Encoder {
  public static final PayloadEncoder INSTANCE = new PayloadEncoder();
  public PayloadEncoder() {}
  @Override
  public void encode(Object obj, Object obj2) {
    if (obj == null) {
      EncoderContext context = (EncoderContext) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
  static {
    // Runs once, at class initialization; the five calls differ only in the field number, 1 to 5,
    // and all use DefaultEncoding.DEFAULT.
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(Payload.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(Payload.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(Payload.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(Payload.class, new ProtoFieldConfig(4, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(Payload.class, new ProtoFieldConfig(5, DefaultEncoding.DEFAULT)));
  }
}
