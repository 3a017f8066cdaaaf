package unnamed;

/** Writes KMS envelope AEAD parameters in their proto form. */
public final class KmsEnvelopeProtoConverter {
    private KmsEnvelopeProtoConverter() {
    }

    /** The KmsEnvelopeAeadKeyFormat proto: kek_uri (field 1) and dek_template (field 2). */
    public static ProtoWireWriter toKeyFormat(KmsEnvelopeParameters parameters) {
        return new ProtoWireWriter()
            .string(1, parameters.kekUri)
            .message(2, parameters.dekParameters.toKeyTemplate());
    }
}
