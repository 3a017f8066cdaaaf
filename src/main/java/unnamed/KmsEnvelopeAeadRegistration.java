/*
 * Builds, once at class load, the static descriptors that tie the envelope key type URL to the
 * EnvelopeAead primitive and bind EnvelopeKeyModel keys to an EnvelopeAeadConstructor factory. The
 * crypto runtime is initialized before any descriptor is created.
 */
package unnamed;

public abstract class KmsEnvelopeAeadRegistration {
    public static final KeyTypeDescriptor kmsEnvelopeAeadTemplate;
    public static final IndexedOperation keyFormat;
    public static final PrimitiveFactoryBinding keyManagerRegistration;

    static {
        KeyMaterialKind keyTemplateOutputPrefixType = KeyMaterialKind.SYMMETRIC;
        CryptoRuntime.ensureInitialized();
        kmsEnvelopeAeadTemplate = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", EnvelopeAead.class, keyTemplateOutputPrefixType);
        keyFormat = new IndexedOperation(6);
        keyManagerRegistration = new PrimitiveFactoryBinding(EnvelopeKeyModel.class, EnvelopeAead.class, new EnvelopeAeadConstructor());
    }
}
