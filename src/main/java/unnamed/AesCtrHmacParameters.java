/*
 * Holds the sizes, hash and output variant of an AES-CTR-HMAC AEAD key in immutable fields, with
 * no range checks of its own. AesGcmTemplateBuilder.build only makes sure that none of them is
 * null before it calls this constructor.
 */
package unnamed;

/**
 * AES-CTR-HMAC AEAD parameters: AES key, HMAC key, tag and IV sizes in bytes, the HMAC hash and
 * the output prefix variant.
 */
public final class AesCtrHmacParameters extends KeyParameters {
    public final int aesKeySizeBytes;
    public final int hmacKeySizeBytes;
    public final int tagSizeBytes;
    public final int ivSizeBytes;
    public final HashType hashType;
    public final AesGcmParams variant;

    public AesCtrHmacParameters(int aesKeySizeBytes, int hmacKeySizeBytes, int tagSizeBytes, int ivSizeBytes,
            HashType hashType, AesGcmParams variant) {
        this.aesKeySizeBytes = aesKeySizeBytes;
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.hashType = hashType;
        this.variant = variant;
    }

    @Override
    public boolean hasIdRequirement() {
        // The comparison is by reference, so only the DEFAULT_VARIANT instance itself counts as
        // having no prefix, and only its keys carry no id.
        return variant != AesGcmParams.DEFAULT_VARIANT;
    }

    @Override
    public String toString() {
        return "AesCtrHmacAead Parameters (variant: " + variant + ", hashType: " + hashType + ", " + ivSizeBytes
            + "-byte IV, and " + tagSizeBytes + "-byte tags, and " + aesKeySizeBytes + "-byte AES key, and "
            + hmacKeySizeBytes + "-byte HMAC key)";
    }
}
