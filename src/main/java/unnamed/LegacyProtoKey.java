package unnamed;

import java.security.GeneralSecurityException;

/** A key known only by its proto form, for key types that have no key class of their own. */
public final class LegacyProtoKey extends CryptoKey {
    public final SerializedKey serialization;

    public LegacyProtoKey(SerializedKey serialization) {
        this.serialization = serialization;
    }

    /** Secret (symmetric or private) key material may be read only with an access token. */
    public static void checkAccess(SerializedKey serialization, SecretAccess access) throws GeneralSecurityException {
        KeyPrefixType2 type = serialization.keyMaterialType;
        if ((type == KeyPrefixType2.SYMMETRIC || type == KeyPrefixType2.ASYMMETRIC_PRIVATE) && access == null) {
            throw new GeneralSecurityException("SecretKeyAccess is required");
        }
    }
}
