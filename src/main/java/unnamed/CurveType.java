package unnamed;

/** The NIST curves an HPKE KEM can use. */
public enum CurveType {
    NIST_P256,
    NIST_P384,
    NIST_P521
}
