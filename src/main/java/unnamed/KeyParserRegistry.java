package unnamed;

import java.security.GeneralSecurityException;

/**
 * Key creators, told apart by kind. Kind 14 makes a new HMAC key of the given parameters from
 * fresh random bytes.
 */
public final class KeyParserRegistry {
    public final int kind;

    public KeyParserRegistry(int kind) {
        this.kind = kind;
    }

    public HmacKey createKey(MacParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        if (kind != 14) {
            throw new IllegalStateException("kind " + kind);
        }
        return newHmacKey(parameters, RandomBytes.generate(parameters.keySizeBytes), idRequirement);
    }

    /** An HMAC key of parameters holding keyBytes; its output prefix follows the variant and id. */
    public static HmacKey newHmacKey(MacParameters parameters, byte[] keyBytes, Integer idRequirement) throws GeneralSecurityException {
        if (parameters.keySizeBytes != keyBytes.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (parameters.hasIdRequirement() != (idRequirement != null)) {
            throw new GeneralSecurityException("ID requirement does not match the parameters");
        }
        ByteData outputPrefix;
        switch (parameters.variant) {
            case NO_PREFIX:
                outputPrefix = OutputPrefixes.EMPTY;
                break;
            case TINK:
                outputPrefix = OutputPrefixes.tinkPrefix(idRequirement);
                break;
            default:
                outputPrefix = OutputPrefixes.legacyPrefix(idRequirement);
                break;
        }
        KeyMaterial material = new KeyMaterial();
        material.data = new ByteData(keyBytes);
        return new HmacKey(parameters, material, outputPrefix, idRequirement);
    }
}
