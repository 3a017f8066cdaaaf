package unnamed;

import java.security.GeneralSecurityException;

/** Reads the AES-SIV variant from a serialized output prefix type. */
public final class AesSivVariants {
    private AesSivVariants() {
    }

    /** LEGACY is read as CRUNCHY. */
    public static AesSivVariant fromPrefix(KeyPrefixType prefixType) throws GeneralSecurityException {
        switch (prefixType) {
            case WITH_PREFIX:
                return AesSivVariant.TINK;
            case CRUNCHY:
            case LEGACY:
                return AesSivVariant.CRUNCHY;
            case NO_PREFIX:
                return AesSivVariant.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType);
    }
}
