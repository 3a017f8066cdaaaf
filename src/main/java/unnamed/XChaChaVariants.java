/*
 * Turns a key's proto output prefix type into the variant that XChaChaKeys.create checks, with
 * LEGACY and CRUNCHY both giving CRUNCHY.
 */
package unnamed;

/** Maps proto output prefix types to XChaCha20-Poly1305 variants. */
public final class XChaChaVariants {
    private XChaChaVariants() {
    }

    /** LEGACY keys read as CRUNCHY. */
    public static XChaChaVariant fromPrefix(KeyPrefixType prefix) throws java.security.GeneralSecurityException {
        switch (prefix) {
            case WITH_PREFIX:
                return XChaChaVariant.TINK;
            case LEGACY:
            case CRUNCHY:
                return XChaChaVariant.CRUNCHY;
            case NO_PREFIX:
                return XChaChaVariant.NO_PREFIX;
            // Any other prefix type fails, naming its proto value in the message.
            default:
                throw new java.security.GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.protoValue);
        }
    }
}
