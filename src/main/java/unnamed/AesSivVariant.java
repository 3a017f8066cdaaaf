package unnamed;

/** The output prefix variants of AES-SIV keys. */
public enum AesSivVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
