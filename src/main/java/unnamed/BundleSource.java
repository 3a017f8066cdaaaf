package unnamed;

/**
 * Base of the protobuf messages that a BundleBase builds: a builder changes its own copy, made as
 * a field-for-field clone of the message.
 */
public abstract class BundleSource implements BundleBase.Message, Cloneable {
    @Override
    public Object mutableCopy() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private static final java.util.Map<Class<?>, BundleSource> DEFAULT_MESSAGES = new java.util.concurrent.ConcurrentHashMap<>();

    /** The fields read into this message that its layout does not name, in order; null when none were read. */
    public UnknownFieldSet unknownFieldSet;

    /** Registers the default instance of a message class. */
    public static void registerDefaultInstance(Class<?> type, BundleSource defaultInstance) {
        DEFAULT_MESSAGES.put(type, defaultInstance);
    }

    /** Registers the default instance of a message class (as registerDefaultInstance). */
    public static void register(Class<?> type, BundleSource defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    /**
     * Answers the runtime's question number method: 1 memoized isInitialized, 3 message info,
     * 4 new mutable instance, 5 new builder, 6 default instance, 7 parser. A message overrides
     * this or dispatch; each of the two hands over to the other.
     */
    public Object dynamicMethod(int method) {
        return dispatch(method);
    }

    /** As dynamicMethod, under the name some messages override. */
    public Object dispatch(int method) {
        return dynamicMethod(method);
    }

    /** A new builder of this message type. */
    public Object createBuilder() {
        return dynamicMethod(5);
    }

    /** A new builder of this message type (as createBuilder). */
    public Object createBuilderInstance() {
        return createBuilder();
    }

    /** A new builder of this message type, the mutable form of the message (as createBuilder). */
    public Object newMutableInstance() {
        return createBuilder();
    }

    /**
     * Reads data into a new message of defaultInstance's type. The layouts of these messages are
     * not known here, so every field read is kept, by tag and in order, in unknownFieldSet.
     */
    public static BundleSource parseFields(BundleSource defaultInstance, byte[] data) throws ProtoParseException {
        BundleSource message = (BundleSource) defaultInstance.dynamicMethod(4);
        ProtoWireReader reader = new ProtoWireReader(KeyTypeUrl.copyOf(data));
        java.util.List<Integer> tags = new java.util.ArrayList<>();
        java.util.List<Object> values = new java.util.ArrayList<>();
        for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
            tags.add(tag);
            values.add(reader.readValue(tag));
        }
        if (!tags.isEmpty()) {
            int[] tagArray = new int[tags.size()];
            for (int i = 0; i < tagArray.length; i++) {
                tagArray[i] = tags.get(i);
            }
            UnknownFieldSet fields = new UnknownFieldSet(tagArray.length, tagArray, values.toArray());
            message.unknownFieldSet = fields;
            if (message instanceof GeneratedMessageLite) {
                ((GeneratedMessageLite) message).unknownFields = fields;
            }
        }
        return message;
    }

    /** Parses data into a message of defaultInstance's type. */
    public static BundleSource parseMessage(BundleSource defaultInstance, KeyTypeUrl data, ExtensionLookup extensions) throws InvalidMessageException {
        return parseMessage(defaultInstance, data.toByteArray(), extensions);
    }

    /** Parses data into a message of defaultInstance's type. */
    public static BundleSource parseMessage(BundleSource defaultInstance, byte[] data, ExtensionLookup extensions) throws InvalidMessageException {
        try {
            return parseFields(defaultInstance, data);
        } catch (ProtoParseException e) {
            throw new InvalidMessageException(e.getMessage());
        }
    }

    /** Parses what is left of input into a message of defaultInstance's type, without checking it is initialized. */
    public static BundleSource parsePartialFrom(BundleSource defaultInstance, StreamInput input, ParseRegistry registry) throws MessageParseException {
        try {
            return parseFields(defaultInstance, input.readAll());
        } catch (ProtoParseException e) {
            throw new MessageParseException(e.getMessage());
        }
    }

    /** Fails when message lacks required fields (its memoized isInitialized is not 1). */
    public static void checkInitialized(BundleSource message) throws MessageParseException {
        Object initialized = message.dynamicMethod(1);
        if (!(initialized instanceof Byte) || (Byte) initialized != 1) {
            throw new MessageParseException("Message was missing required fields.");
        }
    }
}
