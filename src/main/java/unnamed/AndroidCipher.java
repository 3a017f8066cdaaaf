/*
 * Loads the secret key named by the alias from the Android Keystore once, at construction, and
 * uses it for every call. Encrypt lets the cipher pick a fresh IV, writes the encrypted output
 * just after a 12-byte gap, then fills the gap with that IV. Decrypt reads the IV back from the
 * front. The associated data must match on both sides for decryption to succeed.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM with a key held in the Android Keystore. A ciphertext is the 12-byte IV followed by the
 * encrypted data and 16-byte tag.
 */
public final class AndroidCipher {
    private static final int IV_SIZE_IN_BYTES = 12;
    private static final int TAG_SIZE_IN_BYTES = 16;

    private final SecretKey key;

    public AndroidCipher(String alias) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The keystore is loaded without a parameter and the key read without a password. An
        // unknown alias gives no key, so the constructor throws instead of leaving key null.
        key = (SecretKey) keyStore.getKey(alias, null);
        if (key == null) {
            throw new InvalidKeyException("Keystore cannot load the key with ID: " + alias);
        }
    }

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // This keeps the output size within an int. For example, a plaintext length of
        // Integer.MAX_VALUE - 28 gives an array of exactly Integer.MAX_VALUE bytes.
        if (plaintext.length > Integer.MAX_VALUE - IV_SIZE_IN_BYTES - TAG_SIZE_IN_BYTES) {
            throw new GeneralSecurityException("plaintext too long");
        }
        byte[] ciphertext = new byte[IV_SIZE_IN_BYTES + plaintext.length + TAG_SIZE_IN_BYTES];
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        cipher.updateAAD(associatedData);
        // The output starts at offset 12. For example, a 5-byte plaintext writes 21 bytes (5 of
        // data plus a 16-byte tag) into bytes 12 to 32 of a 33-byte array.
        int written = cipher.doFinal(plaintext, 0, plaintext.length, ciphertext, IV_SIZE_IN_BYTES);
        if (written != plaintext.length + TAG_SIZE_IN_BYTES) {
            throw new GeneralSecurityException("encryption failed: unexpected ciphertext size");
        }
        // The provider chose the IV during init, so it can only be read and copied in after
        // encryption.
        byte[] iv = cipher.getIV();
        if (iv.length != IV_SIZE_IN_BYTES) {
            throw new GeneralSecurityException("IV has unexpected length " + iv.length);
        }
        System.arraycopy(iv, 0, ciphertext, 0, IV_SIZE_IN_BYTES);
        return ciphertext;
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Even an empty plaintext produces a 12-byte IV and a 16-byte tag, so any input shorter
        // than 28 bytes cannot be valid.
        if (ciphertext.length < IV_SIZE_IN_BYTES + TAG_SIZE_IN_BYTES) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        GCMParameterSpec params = new GCMParameterSpec(8 * TAG_SIZE_IN_BYTES, ciphertext, 0, IV_SIZE_IN_BYTES);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, params);
        cipher.updateAAD(associatedData);
        // The tag is checked against the same associated data; if it does not match, doFinal
        // throws rather than returning data.
        return cipher.doFinal(ciphertext, IV_SIZE_IN_BYTES, ciphertext.length - IV_SIZE_IN_BYTES);
    }
}
