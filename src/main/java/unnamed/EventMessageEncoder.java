/*
 * Registers EventMessage field settings with EncoderRegistry3 during class initialization and
 * exposes one shared encoder. Touching INSTANCE is enough to run the registration once per class
 * load.
 */
package unnamed;

/**
 * The static block registers four EventMessage entries, numbered 1 to 4, all with the DEFAULT
 * encoding.
 */
public final class EventMessageEncoder implements Encoder {
  /**
   * Static fields initialize before the static block below, so this instance exists before the
   * registration runs.
   */
  public static final EventMessageEncoder INSTANCE = new EventMessageEncoder();

  public EventMessageEncoder() {}

  static {
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class,
        new ProtoFieldConfig(1, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class,
        new ProtoFieldConfig(2, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class,
        new ProtoFieldConfig(3, DefaultEncoding.DEFAULT)));
    EncoderRegistry3.register(EncoderRegistry3.createFieldEntry(EventMessage.class,
        new ProtoFieldConfig(4, DefaultEncoding.DEFAULT)));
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
