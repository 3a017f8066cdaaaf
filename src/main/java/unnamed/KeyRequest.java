package unnamed;

import java.security.GeneralSecurityException;

/**
 * A ChaCha20-Poly1305 key: its parameters, its 32 secret bytes and, for a prefixed variant, its
 * id (outputPrefixVariant).
 */
public final class KeyRequest {
    public final SimpleKeyTemplate params;
    public final Material keyValue;
    public final Integer outputPrefixVariant;

    /**
     * The key bytes must be 32 long, and an id must be given exactly when the parameters ask for
     * one.
     */
    public KeyRequest(SimpleKeyTemplate params, SecretBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        if (keyBytes.size() != 32) {
            throw new GeneralSecurityException("ChaCha20Poly1305 key must be constructed with key of length 32 bytes, not " + keyBytes.size());
        }
        if (params.hasIdRequirement() != (idRequirement != null)) {
            throw new GeneralSecurityException("The id requirement does not match the variant " + params.value);
        }
        this.params = params;
        this.keyValue = new Material(keyBytes);
        this.outputPrefixVariant = idRequirement;
    }

    /** The secret key material (value), held apart from the key's other fields. */
    public static final class Material {
        public final SecretBytes value;

        public Material(SecretBytes value) {
            this.value = value;
        }
    }
}
