package unnamed;

/** The AES-EAX output prefix variants. */
public enum AesEaxVariants {
    TINK, CRUNCHY, NO_PREFIX;

    /** The variant of a proto output prefix type; LEGACY keys read as CRUNCHY. */
    public static AesEaxVariants fromPrefix(KeyPrefixType prefix) throws java.security.GeneralSecurityException {
        switch (prefix) {
            case WITH_PREFIX:
                return TINK;
            case LEGACY:
            case CRUNCHY:
                return CRUNCHY;
            case NO_PREFIX:
                return NO_PREFIX;
            default:
                throw new java.security.GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.protoValue);
        }
    }
}
