package unnamed;

/** Makes the cipher primitive of a key: an AES/GCM/NoPadding Cipher holder keyed with its bytes. */
public final class CipherPrimitives {
    private CipherPrimitives() {
    }

    public static Object create(CipherKey key) throws java.security.GeneralSecurityException {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        return new Pair2(cipher, new javax.crypto.spec.SecretKeySpec(key.getKeyBytes().toByteArray(), "AES"));
    }
}
