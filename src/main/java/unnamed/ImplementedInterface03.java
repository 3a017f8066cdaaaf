package unnamed;

import java.security.GeneralSecurityException;

/** Writes a key in its proto form. */
public interface ImplementedInterface03 {
    SerializedKey serializeKey(CryptoKey key) throws GeneralSecurityException;
}
