package unnamed;

/**
 * AES-CMAC parameters: key and tag sizes in bytes, and the output prefix variant (a KeyPrefixType2
 * constant of variant 5: TINK_FIVE, CRUNCHY_FIVE, LEGACY_FIVE or NO_PREFIX_FIVE).
 */
public final class AesCmacParameters extends KeyParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final KeyPrefixType2 variant;

    public AesCmacParameters(int keySizeBytes, int tagSizeBytes, KeyPrefixType2 variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }

    /** A builder with no sizes set and the NO_PREFIX variant. */
    public static AesCmacParametersBuilder builder() {
        AesCmacParametersBuilder builder = new AesCmacParametersBuilder();
        builder.outputPrefixType = KeyPrefixType2.NO_PREFIX_FIVE;
        return builder;
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != KeyPrefixType2.NO_PREFIX_FIVE;
    }

    @Override
    public String toString() {
        return "AES-CMAC Parameters (variant: " + variant + ", " + tagSizeBytes + "-byte tags, and " + keySizeBytes
            + "-byte key)";
    }
}
