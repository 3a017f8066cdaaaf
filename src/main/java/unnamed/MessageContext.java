/*
 * Defines a protobuf-lite message with no fields; its shared default instance is registered when
 * the class loads, and dynamicMethod answers each operation by number.
 */
package unnamed;

/** The context a LabeledMessage carries; its layout is not known here. */
public final class MessageContext extends GeneratedLiteMessage {
    private static final MessageContext DEFAULT_INSTANCE = new MessageContext();

    static {
        registerDefaultInstance(MessageContext.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            // Empty info and no objects give a schema with no fields.
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new MessageContext();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            // Any other number yields null.
            default:
                return null;
        }
    }
}
