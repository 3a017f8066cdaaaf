package unnamed;

import java.security.GeneralSecurityException;

/** Reads a key from its proto form. */
public interface ImplementedInterface08 {
    CryptoKey parseKey(SerializedKey serialization) throws GeneralSecurityException;
}
