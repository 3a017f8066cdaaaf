package unnamed;

import java.security.GeneralSecurityException;

/** Makes the primitive (the object that does the cryptographic work) of a key. */
public interface PrimitiveFactory {
    Object createPrimitive(CryptoKey key) throws GeneralSecurityException;
}
