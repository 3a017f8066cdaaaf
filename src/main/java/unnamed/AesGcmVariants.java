package unnamed;

import java.security.GeneralSecurityException;

/** The output prefix variants of AES-GCM keys. */
public enum AesGcmVariants {
    TINK,
    CRUNCHY,
    NO_PREFIX;

    /** The variant for a serialized output prefix type; LEGACY is read as CRUNCHY. */
    public static AesGcmVariants fromPrefix(KeyPrefixType prefixType) throws GeneralSecurityException {
        switch (prefixType) {
            case WITH_PREFIX:
                return TINK;
            case CRUNCHY:
            case LEGACY:
                return CRUNCHY;
            case NO_PREFIX:
                return NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType);
    }
}
