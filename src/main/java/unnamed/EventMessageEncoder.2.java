package unnamed;

public final class EventMessageEncoder implements Encoder {
  public static final EventMessageEncoder INSTANCE = new EventMessageEncoder();
  public EventMessageEncoder() {}
  @Override
  public void encode(Object obj, Object obj2) {
    // No value is accepted. Null raises NullPointerException, anything else ClassCastException.
    if (obj == null) {
      throw null;
    }
    throw new ClassCastException();
  }
  static {
    // Runs once, on class load, registering entries 1 and 2 for EventMessage.
    EncoderRegistry3.register(
        EncoderRegistry3.createEntry(EventMessage.class, new EncodedEntry(1, EncodingPolicy.DEFAULT)));
    final EncodedEntry immutableEntry2 = new EncodedEntry(2, EncodingPolicy.DEFAULT);
    EncoderRegistry3.register(EncoderRegistry3.createEntry(EventMessage.class, immutableEntry2));
  }
}
