package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;

/** Wraps and unwraps the storage's AES key with a key held in the Android keystore. */
public interface KeyCipher {
    /** Encrypts the key's encoded bytes. */
    byte[] wrap(Key key) throws GeneralSecurityException;

    /** Decrypts wrapped bytes back into an AES key. */
    Key unwrap(byte[] wrappedKey) throws GeneralSecurityException;
}
