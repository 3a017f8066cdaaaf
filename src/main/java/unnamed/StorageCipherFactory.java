package unnamed;

import android.content.Context;

import javax.crypto.Cipher;

/** Makes the storage ciphers of a secure storage. */
public final class StorageCipherFactory {
    /** A storage cipher over the cipher that biometric authentication unlocked. */
    public StorageCipher createBiometricCipher(Context context, Cipher cipher) {
        return new StorageCipher(cipher);
    }
}
