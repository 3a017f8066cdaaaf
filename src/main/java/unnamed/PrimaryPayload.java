/*
 * Registers one shared default instance of a message type and answers the base class's
 * dynamicMethod requests by number.
 */
package unnamed;

/** The first case of OneofMessage's oneof value; its layout is not known here. */
public final class PrimaryPayload extends GeneratedLiteMessage {
    private static final PrimaryPayload DEFAULT_INSTANCE = new PrimaryPayload();

    static {
        registerDefaultInstance(PrimaryPayload.class, DEFAULT_INSTANCE);
    }

    public static PrimaryPayload defaultPayload() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method) {
        // Code 1 gives the byte 1, 3 schema info for the default instance, 4 a fresh instance, 5 a
        // builder on the default, 6 the default itself; any other code gets null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new PrimaryPayload();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
