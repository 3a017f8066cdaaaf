/*
 * Collects the AES-CMAC key size, tag size and variant. Each size is checked when it is set, and
 * build checks that all three are present. AesCmacParameters.builder presets the variant to
 * NO_PREFIX_FIVE, so after that only the two sizes still need setting.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Builds AesCmacParameters from keySize, tagSize and outputPrefixType (the variant). */
public final class AesCmacParametersBuilder {
    public Integer keySize;
    public Integer tagSize;
    public KeyPrefixType2 outputPrefixType;

    /** 16 or 32 bytes. */
    public void setKeySize(int keySize) throws GeneralSecurityException {
        if (keySize != 16 && keySize != 32) {
            throw new GeneralSecurityException("Invalid key size " + keySize + "; only 128-bit and 256-bit are supported");
        }
        this.keySize = keySize;
    }

    /** 10 to 16 bytes. */
    public void setTagSize(int tagSize) throws GeneralSecurityException {
        if (tagSize < 10 || tagSize > 16) {
            throw new GeneralSecurityException("Invalid tag size for AesCmacParameters: " + tagSize);
        }
        this.tagSize = tagSize;
    }

    /**
     * A rejected setter call leaves the field as it was. For example, after setKeySize(16) and
     * then setTagSize(9), build throws "tag size not set".
     */
    public AesCmacParameters build() throws GeneralSecurityException {
        if (keySize == null) {
            throw new GeneralSecurityException("key size not set");
        }
        if (tagSize == null) {
            throw new GeneralSecurityException("tag size not set");
        }
        if (outputPrefixType == null) {
            throw new GeneralSecurityException("variant not set");
        }
        return new AesCmacParameters(keySize, tagSize, outputPrefixType);
    }
}
