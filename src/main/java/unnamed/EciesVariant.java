package unnamed;

/** The output prefix variants of ECIES keys. */
public enum EciesVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
