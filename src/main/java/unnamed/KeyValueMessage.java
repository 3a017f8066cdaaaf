/*
 * Protocol-buffer-lite message with an int version (field 1) and a byte-string keyValue (field 3).
 * A shared DEFAULT_INSTANCE, registered in the static block, backs newBuilder, parsing and the
 * parser. The runtime calls dynamicMethod to create instances and builders and to obtain the
 * message info, the default instance and the parser.
 */
package unnamed;

public final class KeyValueMessage extends GeneratedMessageLite {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();
    private int version_;
    /**
     * Starts as ByteString.EMPTY rather than null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyValueMessage.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static KeyValueMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Uses partial parsing, which skips the initialization check on the result.
        return (KeyValueMessage) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setKeyValue(KeyValueMessage m, LiteralByteString value) {
        // Throws NullPointerException when m is null; the value is stored as given.
        m.getClass();
        m.keyValue_ = value;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = new Object[]{"version_", "keyValue_"};
                KeyValueMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER is read without a lock, then
                // rechecked under the class lock, so only one parser is created and published.
                Parser parser = PARSER;
                if (parser == null) {
                    Parser created;
                    synchronized (KeyValueMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new ModuleInitializer();
                            PARSER = created;
                        }
                    }

                    return created;
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the memoized initialized flag as 1.
                return (byte) 1;
            default:
                throw null;
        }
    }
}
