package unnamed;

/** AES-GCM parameters: key, IV and tag sizes in bytes, and the output prefix variant. */
public final class KeysetTemplates extends KeyTemplateBase {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final AesGcmVariants variant;

    public KeysetTemplates(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, AesGcmVariants variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }

    /**
     * A builder with no sizes set and the NO_PREFIX variant. It is a KeysetTemplateBuilder with no
     * activity; its kind, -1, is none of the permission handlers' kinds.
     */
    public static KeysetTemplateBuilder builder() {
        KeysetTemplateBuilder builder = new KeysetTemplateBuilder(null, -1);
        builder.variant = AesGcmVariants.NO_PREFIX;
        return builder;
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != AesGcmVariants.NO_PREFIX;
    }

    @Override
    public String toString() {
        return "AesGcm Parameters (variant: " + variant + ", " + ivSizeBytes + "-byte IV, " + tagSizeBytes
            + "-byte tag, and " + keySizeBytes + "-byte key)";
    }
}
