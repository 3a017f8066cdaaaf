/*
 * Shares one encoder instance for ProtoMessage. During class initialization it gives
 * EncoderRegistry3 one field entry per field number, each built from the class and a
 * ProtoFieldConfig.
 */
package unnamed;

public final class ProtoMessageEncoder implements Encoder {
  /**
   * Created before the static block runs, since static initializers run in textual order. Any
   * first access to this field therefore also performs the registrations.
   */
  public static final ProtoMessageEncoder INSTANCE = new ProtoMessageEncoder();
  public ProtoMessageEncoder() {}

  static {
    // Runs once, on class load, registering entries 1 to 4 for ProtoMessage with the DEFAULT encoding.
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(
        EncoderRegistry3.createFieldEntry(ProtoMessage.class, new ProtoFieldConfig(4, DefaultEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    if (obj == null) {
      EncoderContext context = (EncoderContext) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
