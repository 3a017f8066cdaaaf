package unnamed;

import java.security.GeneralSecurityException;

/**
 * Makes the AEAD of a KMS envelope key. That needs a client of the KMS that holds the key
 * (its URI in the parameters); this app registers no KMS client, so no URI is supported.
 */
public final class EnvelopeAeadConstructor implements PrimitiveFactory {
    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        String kekUri = ((EnvelopeKeyModel) key).parameters.kekUri;
        throw new GeneralSecurityException("No KMS client does support: " + kekUri);
    }
}
