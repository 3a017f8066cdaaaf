package unnamed;

import java.security.GeneralSecurityException;

/** The output prefix type that stands for a key variant (a KeyPrefixType2 constant) in a serialized key. */
public final class OutputPrefixConverter {
    private OutputPrefixConverter() {
    }

    public static KeyPrefixType toPrefixType(KeyPrefixType2 variant) throws GeneralSecurityException {
        switch (variant.text) {
            case "TINK":
                return KeyPrefixType.WITH_PREFIX;
            case "CRUNCHY":
                return KeyPrefixType.CRUNCHY;
            case "LEGACY":
                return KeyPrefixType.LEGACY;
            case "NO_PREFIX":
                return KeyPrefixType.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
