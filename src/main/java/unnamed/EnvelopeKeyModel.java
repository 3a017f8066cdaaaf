package unnamed;

/** A KMS envelope AEAD key: its parameters (the KMS key URI and the data-key parameters) and its id, or null. */
public final class EnvelopeKeyModel extends CryptoKey {
    public final KmsEnvelopeParameters parameters;
    public final Integer idRequirement;

    public EnvelopeKeyModel(KmsEnvelopeParameters parameters, Integer idRequirement) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
    }
}
