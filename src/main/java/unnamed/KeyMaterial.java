package unnamed;

/** A keyset's key material. */
public final class KeyMaterial {
}
