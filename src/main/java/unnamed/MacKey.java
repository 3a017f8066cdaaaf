package unnamed;

/** A key for a MAC primitive. */
public abstract class MacKey extends CryptoKey {
    /** The raw key bytes. */
    public abstract SecretData getKeyBytes();
}
