/*
 * A generated lite message with no fields, whose default instance is registered when the class
 * loads.
 */
package unnamed;

/** The second case of OneofMessage's oneof value; its layout is not known here. */
public final class SecondaryPayload extends GeneratedLiteMessage {
    private static final SecondaryPayload DEFAULT_INSTANCE = new SecondaryPayload();

    static {
        registerDefaultInstance(SecondaryPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method) {
        // Case 1 returns byte 1, 3 an empty schema, 4 a fresh instance, 5 a builder over the
        // default, and 6 the shared default; others return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new SecondaryPayload();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
