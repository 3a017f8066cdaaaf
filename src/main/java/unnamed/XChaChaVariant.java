package unnamed;

/** The XChaCha20-Poly1305 output prefix variants. */
public enum XChaChaVariant {
    TINK, CRUNCHY, NO_PREFIX;
}
