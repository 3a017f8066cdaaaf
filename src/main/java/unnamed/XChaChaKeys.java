/*
 * Builds checked XChaCha20-Poly1305 keys: create tests the variant against the id requirement and
 * then the key length, and only then calls the private constructor, so every instance holds a
 * 32-byte key with a matching id requirement.
 */
package unnamed;

/** An XChaCha20-Poly1305 key: 32 key bytes, its variant and id requirement. */
public final class XChaChaKeys extends CryptoKey {
    public final XChaChaVariant variant;
    public final SecretData keyBytes;
    public final Integer idRequirement;

    private XChaChaKeys(XChaChaVariant variant, SecretData keyBytes, Integer idRequirement) {
        this.variant = variant;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }

    /** Only NO_PREFIX keys go without an id requirement; the key must be 32 bytes. */
    public static XChaChaKeys create(XChaChaVariant variant, SecretData keyBytes, Integer idRequirement) throws java.security.GeneralSecurityException {
        // TINK and CRUNCHY keys need an id requirement, so a null one is refused.
        if (variant != XChaChaVariant.NO_PREFIX && idRequirement == null) {
            throw new java.security.GeneralSecurityException("For given Variant " + variant + " the value of idRequirement must be non-null");
        }
        // NO_PREFIX keys take none, so any id there is refused too.
        if (variant == XChaChaVariant.NO_PREFIX && idRequirement != null) {
            throw new java.security.GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
        }
        // Length is checked after the variant, so a bad variant and id pair fails first; a 16-byte
        // key fails here.
        if (keyBytes.size() != 32) {
            throw new java.security.GeneralSecurityException("XChaCha20Poly1305 key must be constructed with key of length 32 bytes, not " + keyBytes.size());
        }
        return new XChaChaKeys(variant, keyBytes, idRequirement);
    }
}
