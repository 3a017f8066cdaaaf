package unnamed;

/** A keyset's key material. */
public final class KeyMaterial {
    /** As an HMAC key's material: its raw key bytes (a ByteData). */
    public Object data;
}
