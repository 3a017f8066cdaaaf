package unnamed;

/** The storage options a key cipher is made for: the alias of its key. */
public final class KeyCipherParams {
    public final String keyAlias;

    public KeyCipherParams(String keyAlias) {
        this.keyAlias = keyAlias;
    }
}
