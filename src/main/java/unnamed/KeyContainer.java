package unnamed;

/** Holds one key. */
public interface KeyContainer {
    CryptoKey getKey();
}
