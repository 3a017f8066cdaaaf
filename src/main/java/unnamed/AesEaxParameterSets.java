/*
 * Serves both as the AES-EAX parameter builder and as the built parameters. The setters reject
 * unsupported key and IV sizes immediately, and the tag size can only be set to 16. build checks
 * that every size and the variant are set, then returns this same object.
 */
package unnamed;

/**
 * Builder of AES-EAX parameters: key size (16 or 32), IV size (12 or 16), tag size (default 16)
 * and variant.
 */
public final class AesEaxParameterSets extends KeyParameters {
    public Integer keySize;
    public Integer ivSize;
    public Integer tagSize;
    /**
     * The default is NO_PREFIX, so parameters built without choosing a variant need no key id.
     */
    public AesEaxVariants variant = AesEaxVariants.NO_PREFIX;

    public static AesEaxParameterSets builder() {
        return new AesEaxParameterSets();
    }

    public void setKeySize(int keySize) throws java.security.InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 32) {
            throw new java.security.InvalidAlgorithmParameterException("Invalid key size " + keySize + "; only 16-byte and 32-byte AES keys are supported");
        }
        this.keySize = keySize;
    }

    public void setIvSize(int ivSize) throws java.security.InvalidAlgorithmParameterException {
        if (ivSize != 12 && ivSize != 16) {
            throw new java.security.InvalidAlgorithmParameterException("Invalid IV size in bytes " + ivSize + "; acceptable values have 12 or 16 bytes");
        }
        this.ivSize = ivSize;
    }

    public void useDefaultTagSize() {
        this.tagSize = 16;
    }

    /** The finished parameters; key, IV and tag size must all be set. */
    public AesEaxParameterSets build() throws java.security.GeneralSecurityException {
        if (keySize == null || ivSize == null || tagSize == null) {
            throw new java.security.GeneralSecurityException("Key size, IV size and tag size must be set");
        }
        // variant is public and can be assigned null directly, and this check rejects that.
        if (variant == null) {
            throw new java.security.GeneralSecurityException("Variant is not set");
        }
        // The builder returns itself, so a setter called after build still changes the returned
        // parameters.
        return this;
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != AesEaxVariants.NO_PREFIX;
    }
}
