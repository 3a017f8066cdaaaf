package unnamed;

/** The AEAD primitive of a KMS envelope key: data keys are made per message and wrapped by the KMS key. */
public interface EnvelopeAead extends AeadPrimitive {
}
