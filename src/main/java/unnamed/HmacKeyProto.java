package unnamed;

/** The HMAC key proto: version (field 1), params (field 2) and key_value (field 3). */
public final class HmacKeyProto {
    private static final HmacKeyProto DEFAULT_INSTANCE = new HmacKeyProto();

    private int version;
    private KeyTypeUrl keyValue = KeyTypeUrl.EMPTY;

    private HmacKeyProto() {
    }

    /** The message with no field set. */
    public static HmacKeyProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getVersion() {
        return version;
    }

    public KeyTypeUrl getKeyValue() {
        return keyValue;
    }
}
