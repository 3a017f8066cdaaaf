package unnamed;

public final class EmptyMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        int ordinal = methodToInvoke - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new EmptyMessage();
            }
            if (ordinal == 4) {
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
    }
}
