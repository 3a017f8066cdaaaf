package unnamed;

import java.security.GeneralSecurityException;

/** Checks and converts AES-GCM parameters for their proto form. */
public final class AesGcmSerializationHelper {
    private AesGcmSerializationHelper() {
    }

    /**
     * The AES-GCM key proto has no room for the IV and tag sizes, so only the sizes it implies (a
     * 12-byte IV and a 16-byte tag) can be serialized.
     */
    public static void validateParameters(KeysetTemplates parameters) throws GeneralSecurityException {
        if (parameters.tagSizeBytes != 16) {
            throw new GeneralSecurityException("Tag size " + parameters.tagSizeBytes
                + " is not supported in the AES-GCM proto format; only 16-byte tags are");
        }
        if (parameters.ivSizeBytes != 12) {
            throw new GeneralSecurityException("IV size " + parameters.ivSizeBytes
                + " is not supported in the AES-GCM proto format; only 12-byte IVs are");
        }
    }

    /** The output prefix type that stands for the variant in the serialized key. */
    public static KeyPrefixType toOutputPrefix(AesGcmVariants variant) throws GeneralSecurityException {
        switch (variant) {
            case TINK:
                return KeyPrefixType.WITH_PREFIX;
            case CRUNCHY:
                return KeyPrefixType.CRUNCHY;
            case NO_PREFIX:
                return KeyPrefixType.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
