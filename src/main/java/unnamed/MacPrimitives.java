package unnamed;

/** Makes the MAC primitive of a key: an initialized HmacSHA256 Mac. */
public final class MacPrimitives {
    private MacPrimitives() {
    }

    public static Object create(MacKey key) throws java.security.GeneralSecurityException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(key.getKeyBytes().toByteArray(), "HmacSHA256"));
        return mac;
    }
}
