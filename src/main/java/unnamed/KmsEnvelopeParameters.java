package unnamed;

/**
 * KMS envelope AEAD parameters: the URI of the key-encryption key held by the KMS, the serialized
 * parameters (KeyFields kind 0) of the data-encryption keys, and the output variant
 * (Token.PREFIXED or Token.UNPREFIXED).
 */
public final class KmsEnvelopeParameters extends KeyTemplateBase {
    public final Token variant;
    public final String kekUri;
    public final KeyFields dekParameters;

    public KmsEnvelopeParameters(Token variant, String kekUri, KeyFields dekParameters) {
        this.variant = variant;
        this.kekUri = kekUri;
        this.dekParameters = dekParameters;
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != Token.UNPREFIXED;
    }
}
