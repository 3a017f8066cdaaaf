package unnamed;

/**
 * A key: parameters together with key material and, when its output is prefixed, a key id. Each
 * key type keeps these in its own subclass.
 */
public abstract class CryptoKey {
}
