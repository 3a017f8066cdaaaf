package unnamed;

import java.util.Objects;

/** The ChaCha20-Poly1305 key proto: version (field 1) and key_value (field 2). */
public final class ChaCha20Poly1305Key implements BundleBase.Message {
    private static final ChaCha20Poly1305Key DEFAULT_INSTANCE = new ChaCha20Poly1305Key();

    private int version;
    private KeyTypeUrl keyValue = KeyTypeUrl.EMPTY;

    private ChaCha20Poly1305Key() {
    }

    public static BundleBase newBuilder() {
        return new BundleBase(DEFAULT_INSTANCE);
    }

    /** Sets the key bytes of a message that a builder is changing (after prepareWrite). */
    public static void setKeyValue(ChaCha20Poly1305Key key, KeyTypeUrl keyValue) {
        Objects.requireNonNull(keyValue);
        key.keyValue = keyValue;
    }

    /** Reads the message; fields it does not know are passed over. */
    public static ChaCha20Poly1305Key parseFrom(KeyTypeUrl data, ProtoExtensions extensions) throws ProtoParseException {
        ChaCha20Poly1305Key key = new ChaCha20Poly1305Key();
        ProtoWireReader reader = new ProtoWireReader(data);
        for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
            switch (tag) {
                case 8:
                    key.version = (int) reader.readVarint();
                    break;
                case 18:
                    key.keyValue = reader.readBytes();
                    break;
                default:
                    reader.skipField(tag);
                    break;
            }
        }
        return key;
    }

    public int getVersion() {
        return version;
    }

    public KeyTypeUrl getKeyValue() {
        return keyValue;
    }

    /** The message in the proto wire format. */
    public KeyTypeUrl serialize() {
        return new ProtoWireWriter().uint32(1, version).bytes(2, keyValue).toByteString();
    }

    @Override
    public Object mutableCopy() {
        ChaCha20Poly1305Key copy = new ChaCha20Poly1305Key();
        copy.version = version;
        copy.keyValue = keyValue;
        return copy;
    }
}
