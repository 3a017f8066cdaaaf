package unnamed;

/** A codec told apart by kind; the kind is the only state it carries. */
public final class PayloadCodec implements PrimitiveFactory {
    public final int kind;

    public PayloadCodec(int kind) {
        this.kind = kind;
    }

    /** Kind 20: the chunked HMAC primitive (SecondaryMacPrimitive) of an HmacKey. */
    @Override
    public Object createPrimitive(CryptoKey key) throws java.security.GeneralSecurityException {
        if (kind != 20) {
            throw new IllegalStateException("kind " + kind);
        }
        return new PrimitiveFactoryFunction.Hmac((HmacKey) key);
    }
}
