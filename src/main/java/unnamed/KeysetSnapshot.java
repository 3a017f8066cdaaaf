package unnamed;

/** A read-only handle to a keyset. */
public final class KeysetSnapshot {
    public final KeyMaterial keyset;

    private KeysetSnapshot(KeyMaterial keyset) {
        this.keyset = keyset;
    }

    public static KeysetSnapshot wrap(KeyMaterial keyset) {
        return new KeysetSnapshot(keyset);
    }
}
