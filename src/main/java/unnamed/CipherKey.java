package unnamed;

/** A key for a cipher primitive. */
public abstract class CipherKey extends CryptoKey {
    /** The raw key bytes. */
    public abstract SecretData getKeyBytes();
}
