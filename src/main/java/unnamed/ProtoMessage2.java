/*
 * Holds a payload and a config, built on BundleSource. Class loading creates one default instance
 * and registers it. dynamicMethod returns a new instance, a builder, message info, that default or
 * a lazily made shared parser, chosen through MethodIndexMap. parseFrom and newBuilder both start
 * from the default.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.Objects;

public final class ProtoMessage2 extends BundleSource {
    private int bitField0;
    private static final ProtoMessage2 defaultInstance;
    private static volatile MessageParser parser;

    static {
        ProtoMessage2 protoMessage = new ProtoMessage2();
        defaultInstance = protoMessage;
        // Registration runs once at class load, so BundleSource knows the default before parseFrom
        // or newBuilder use it.
        BundleSource.registerDefaultInstance(ProtoMessage2.class, protoMessage);
    }

    private KeyTypeUrl payload = KeyTypeUrl.EMPTY;
    private ConfigMessage config;

    @Override
    public final Object dynamicMethod(int methodId) {
        // methodId is one-based: a methodId of 1 reads INDICES[0], and the stored value picks the
        // case.
        switch (MethodIndexMap.INDICES[methodId - 1]) {
            case 1:
                return new ProtoMessage2();
            case 2:
                return new ProtoMessage2Builder(defaultInstance);
            case 3:
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 4:
                return defaultInstance;
            case 5:
                // Lazily creates the shared parser with double-checked locking.
                MessageParser localParser = parser;
                if (localParser == null) {
                    Object object2 = ProtoMessage2.class;
                    synchronized (object2) {
                        // Reading parser again inside the lock keeps a thread from replacing a
                        // parser another thread just made.
                        localParser = parser;
                        if (localParser == null) {
                            LazyParser message = new LazyParser();
                            parser = message;
                            localParser = message;
                        }
                    }
                }
                return localParser;
            case 6:
                return (byte) 1;
            default:
                throw  null;
        }
    }

    public static ProtoMessage2 parseFrom(final ByteArrayInputStream data, ParseRegistry byteString) throws MessageParseException {
        BundleSource protoMessage = defaultInstance;
        // Parsing starts from the default instance with the given registry, and checkInitialized
        // checks the result before the cast.
        BundleSource code = BundleSource.parsePartialFrom(protoMessage, new StreamInput(data), byteString);
        BundleSource.checkInitialized(code);
        return (ProtoMessage2) code;
    }

    public static void setPayload(ProtoMessage2 protoMessage, KeyTypeUrlLiteral payload) {
        // A null payload throws before assignment, so the old payload stays.
        Objects.requireNonNull(payload);
        protoMessage.payload = payload;
    }

    public static void setConfig(ProtoMessage2 protoMessage, ConfigMessage config) {
        protoMessage.config = config;
        // Bit 0 of bitField0 marks config as set; setPayload keeps no such bit.
        protoMessage.bitField0 |= 1;
    }

    public final KeyTypeUrl getPayload() {
        return this.payload;
    }

    public static ProtoMessage2Builder newBuilder() {
        return (ProtoMessage2Builder) defaultInstance.createBuilder();
    }
}
