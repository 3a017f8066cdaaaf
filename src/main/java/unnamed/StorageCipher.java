/*
 * Seals byte arrays for storage and opens them again. With a key, encrypt lets a fresh cipher pick
 * its IV and returns that IV ahead of the sealed bytes. decrypt then cuts the IV off the front at
 * a fixed length for the mode and opens the rest. Over an authenticated cipher, both methods just
 * run that cipher.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encrypts stored values with the storage's AES key. "AES_GCM_NoPadding" puts a 12-byte IV in
 * front of the sealed bytes, any other algorithm name uses AES/CBC/PKCS7 with a 16-byte IV. A
 * biometric cipher instead uses the cipher unlocked by authentication as it is.
 */
public final class StorageCipher {
    private final Key key;
    private final String algorithm;
    private final Cipher authenticated;

    public StorageCipher(Key key, String algorithm) {
        this.key = key;
        this.algorithm = algorithm;
        this.authenticated = null;
    }

    public StorageCipher(Cipher authenticated) {
        this.key = null;
        this.algorithm = null;
        this.authenticated = authenticated;
    }

    private boolean gcm() {
        return "AES_GCM_NoPadding".equals(algorithm);
    }

    public byte[] encrypt(byte[] input) throws GeneralSecurityException {
        // The output carries no IV prefix, unlike the key path below.
        if (authenticated != null) {
            return authenticated.doFinal(input);
        }
        Cipher cipher;
        if (gcm()) {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
        } else {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        }
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        byte[] sealed = cipher.doFinal(input);
        // The layout is the IV, then the sealed bytes. A 5-byte input gives 16 + 16 = 32 bytes
        // under CBC, or 12 + 5 + a 16-byte tag = 33 under GCM.
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    public byte[] decrypt(byte[] input) throws GeneralSecurityException {
        if (authenticated != null) {
            return authenticated.doFinal(input);
        }
        // This must equal the IV length that encrypt wrote, or the split point is wrong and
        // decryption fails.
        int ivLength = gcm() ? 12 : 16;
        Cipher cipher;
        if (gcm()) {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, input, 0, ivLength));
        } else {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(input, 0, ivLength));
        }
        // The IV prefix is skipped, so only the ciphertext (with the GCM tag) is opened.
        return cipher.doFinal(Arrays.copyOfRange(input, ivLength, input.length));
    }
}
