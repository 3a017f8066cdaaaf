package unnamed;

import java.security.GeneralSecurityException;

/** Reads the AES-CMAC variant (a KeyPrefixType2 constant of variant 5) from a serialized output prefix type. */
public final class PrefixVariantParser {
    private PrefixVariantParser() {
    }

    public static KeyPrefixType2 fromPrefixType(KeyPrefixType prefixType) throws GeneralSecurityException {
        switch (prefixType) {
            case WITH_PREFIX:
                return KeyPrefixType2.TINK_FIVE;
            case CRUNCHY:
                return KeyPrefixType2.CRUNCHY_FIVE;
            case LEGACY:
                return KeyPrefixType2.LEGACY_FIVE;
            case NO_PREFIX:
                return KeyPrefixType2.NO_PREFIX_FIVE;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType);
    }
}
