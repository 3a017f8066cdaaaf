/*
 * Key-encryption algorithms, each pairing a cipher factory with the minimum platform version code
 * from which it may be used.
 */
package unnamed;

public enum KeyEncryptionAlgorithm {
    RSA_ECB_PKCS1Padding(new IndexedCipherFactory(11), /* minVersionCode= */ 1),

    RSA_ECB_OAEPwithSHA_256andMGF1Padding(new IndexedCipherFactory(12), /* minVersionCode= */ 23),

    AES_GCM_NoPadding(new IndexedCipherFactory(13), /* minVersionCode= */ 23);

    final CipherFactory keyCipher;

    final int minVersionCode;

    KeyEncryptionAlgorithm(CipherFactory keyCipher, int minVerCode) {
        this.keyCipher = keyCipher;
        this.minVersionCode = minVerCode;
    }
}
