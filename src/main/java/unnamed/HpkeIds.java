package unnamed;

/** The two-byte HPKE algorithm identifiers (RFC 9180). */
public final class HpkeIds {
    public static final byte[] P256_KEM_ID = {0, 0x10};
    public static final byte[] P384_KEM_ID = {0, 0x11};
    public static final byte[] P521_KEM_ID = {0, 0x12};
    public static final byte[] X25519_KEM_ID = {0, 0x20};
    public static final byte[] HKDF_SHA256_ID = {0, 1};
    public static final byte[] HKDF_SHA384_ID = {0, 2};
    public static final byte[] HKDF_SHA512_ID = {0, 3};

    private HpkeIds() {
    }
}
