/*
 * Pairs the raw private and public X25519 key bytes exactly as the constructor receives them.
 */
package unnamed;

/** A raw X25519 key pair. */
public final class RawKeyPair {
    public final byte[] privateKey;
    public final byte[] publicKey;

    public RawKeyPair(byte[] privateKey, byte[] publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }
}
