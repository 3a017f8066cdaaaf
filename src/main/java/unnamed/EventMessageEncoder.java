package unnamed;

/**
 * The static block registers four EventMessage entries, numbered 1 to 4, all with the DEFAULT
 * policy.
 */
public final class EventMessageEncoder implements Encoder {
  public static final EventMessageEncoder INSTANCE = new EventMessageEncoder();

  static {
    EncoderRegistry3.build(EncoderRegistry3.entryFor(EventMessage.class,
        new EncodedEntry(1, EncodingPolicy.DEFAULT)));
    EncoderRegistry3.build(EncoderRegistry3.entryFor(EventMessage.class,
        new EncodedEntry(2, EncodingPolicy.DEFAULT)));
    EncoderRegistry3.build(EncoderRegistry3.entryFor(EventMessage.class,
        new EncodedEntry(3, EncodingPolicy.DEFAULT)));
    EncoderRegistry3.build(EncoderRegistry3.entryFor(EventMessage.class,
        new EncodedEntry(4, EncodingPolicy.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // encode never returns normally: a null obj throws NullPointerException, anything else
    // ClassCastException.
    if (obj == null) {
      EncoderContext context = (EncoderContext) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
