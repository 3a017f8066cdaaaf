/*
 * Lite protobuf message holding a oneof field, where valueCase tells what value holds; only case
 * 1, a PrimaryPayload, has accessors. The shared default instance is registered when the class
 * loads, so parseFrom can build new messages from it. dynamicMethod answers the runtime's numbered
 * requests.
 */
package unnamed;

public final class OneofMessage extends GeneratedLiteMessage {
    private static final OneofMessage defaultInstance = new OneofMessage();
    private Object value;
    private int valueCase = 0;

    static {
        GeneratedLiteMessage.registerDefaultInstance(OneofMessage.class, defaultInstance);
    }

    public static OneofMessage parseFrom(byte[] bs, ExtensionLookup registry) throws InvalidMessageException {
        return (OneofMessage)GeneratedLiteMessage.parseMessage(defaultInstance, bs, registry);
    }

    public static OneofMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override  // unnamed.GeneratedLiteMessage
    public final Object dynamicMethod(int i) {
        // Requests are numbered from one: 1 returns the initialized flag 1, 3 the schema info, 4 a
        // new instance, 5 a builder and 6 the default instance. Any other number throws
        // NullPointerException.
        int i1 = i - 1;
        if(i1 != 0) {
            if(i1 != 2) {
                if(i1 != 3) {
                    if(i1 != 4) {
                        if(i1 != 5) {
                            throw null;
                        }
                        return OneofMessage.defaultInstance;
                    }
                    return new MessageBuilder(OneofMessage.defaultInstance);
                }
                return new OneofMessage();
            }
            Object[] objects = {"", "", PrimaryPayload.class, SecondaryPayload.class};
            OneofMessage instance = OneofMessage.defaultInstance;
            return new MessageSchemaInfo(instance, "", objects);
        }
        return (byte)1;
    }

    public final boolean hasValue() {
        return this.valueCase == 1;
    }

    public final PrimaryPayload getValue() {
        // Returns the payload's default instance when a different case, or none, is set.
        return this.valueCase == 1 ? ((PrimaryPayload)this.value) : PrimaryPayload.defaultPayload();
    }
}
