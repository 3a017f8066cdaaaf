/*
 * Wraps the Android Keystore with two helpers that share one lock. One creates a key under the
 * alias derived from a name, but only when that alias is missing. The other wraps the key in an
 * AndroidCipher and proves it with an encrypt-decrypt round trip before returning it.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;

public abstract class KeystoreUtils {
    public static final Object lock = new Object();

    /**
     * Returns true only when a new key was created. A keystore load failure surfaces as a
     * GeneralSecurityException that wraps the IOException.
     */
    public static boolean generateKeyIfAbsent(String str) throws GeneralSecurityException {
        synchronized (lock) {
            String alias = AliasUtils.toAlias(str);
            KeyStore instance;
            try {
                instance = KeyStore.getInstance("AndroidKeyStore");
                instance.load(null);
            } catch (IOException e) {
                throw new GeneralSecurityException(e);
            }
            if (instance.containsAlias(alias)) {
                return false;
            }
            KeyStoreKeyGenerator.createKeyStoreKey(alias);
        }
        return true;
    }

    public static AndroidCipher createCipher(String str) throws GeneralSecurityException {
        try {
            // keeps the IOException handler reachable
            if (false) {
                throw (IOException) null;
            }
            AndroidCipher androidCipher;
            synchronized (lock) {
                androidCipher = new AndroidCipher(AliasUtils.toAlias(str));
                // Ten random bytes with empty associated data must decrypt back to the same bytes;
                // otherwise a KeyStoreException rejects the cipher.
                byte[] bArr = RandomBytes.generate(10);
                byte[] bArr2 = new byte[0];
                if (!Arrays.equals(bArr, androidCipher.decrypt(androidCipher.encrypt(bArr, bArr2), bArr2))) {
                    throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
                }
            }
            return androidCipher;
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
