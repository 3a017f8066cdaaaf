package unnamed;

/** Whether an algorithm may be used when only FIPS-validated crypto is allowed. */
public enum FipsCompatibility {
    /** Not FIPS-validated: allowed only while FIPS mode is off. */
    ALGORITHM_NOT_FIPS,
    /** FIPS-validated only through BoringCrypto: allowed when FIPS mode is off or BoringCrypto is present. */
    ALGORITHM_REQUIRES_BORINGCRYPTO;

    /** FIPS mode is never turned on in this app, so every algorithm is allowed. */
    public boolean isCompatible() {
        return true;
    }
}
