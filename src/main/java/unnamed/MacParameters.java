package unnamed;

/** The parameters of an HMAC key: its size, tag size, hash and variant. */
public final class MacParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final String hashType;
    public final MacVariant variant;

    public MacParameters(int keySizeBytes, int tagSizeBytes, String hashType, MacVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.hashType = hashType;
        this.variant = variant;
    }

    /** True unless the variant puts no prefix in front of tags. */
    public boolean hasIdRequirement() {
        return variant != MacVariant.NO_PREFIX;
    }
}
