package unnamed;

/**
 * Key creators, told apart by kind. Kind 6 makes a KMS envelope AEAD key: it holds no material of
 * its own, only its parameters and id.
 */
public final class IndexedOperation {
    public final int kind;

    public IndexedOperation(int kind) {
        this.kind = kind;
    }

    public CryptoKey createKey(KeyTemplateBase parameters, Integer idRequirement) {
        if (kind != 6) {
            throw new IllegalStateException("kind " + kind);
        }
        return new EnvelopeKeyModel((KmsEnvelopeParameters) parameters, idRequirement);
    }
}
