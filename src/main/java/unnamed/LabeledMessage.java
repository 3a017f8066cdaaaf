/*
 * Each apply method stores one field of a message in place, and dynamicMethod answers numbered
 * requests with the shared default instance, a new empty message, a builder over the default or
 * schema info. The default instance is registered once, when the class loads.
 */
package unnamed;

/** A message with a context, a label and a payload, set through MessageBuilder. */
public final class LabeledMessage extends GeneratedLiteMessage {
    private static final LabeledMessage DEFAULT_INSTANCE = new LabeledMessage();

    static {
        registerDefaultInstance(LabeledMessage.class, DEFAULT_INSTANCE);
    }

    private MessageContext context;
    private String label = "";
    private ByteData payload = new ByteData(new byte[0]);

    public static void applyContext(LabeledMessage message, MessageContext context) {
        // getClass throws NullPointerException on null, so a null argument is refused before the
        // field changes.
        context.getClass();
        message.context = context;
    }

    public static void applyLabel(LabeledMessage message, String label) {
        label.getClass();
        message.label = label;
    }

    public static void applyPayload(LabeledMessage message, ByteData payload) {
        payload.getClass();
        message.payload = payload;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new LabeledMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            // Any other number, such as 2 or 7, gets null.
            default:
                return null;
        }
    }
}
