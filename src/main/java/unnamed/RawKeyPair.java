package unnamed;

/** A raw X25519 key pair. */
public final class RawKeyPair {
}
