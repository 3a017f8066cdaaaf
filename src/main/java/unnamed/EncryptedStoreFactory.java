/*
 * Creates an encrypted store through the AES-GCM cipher factory, after normalizing the storage
 * namespace option. The caller's option map is copied, so it stays unchanged. In the copy, the
 * namespace key is dropped when the default namespace is used, and otherwise is set to the
 * resolved namespace.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;

public abstract class EncryptedStoreFactory {
    public static KeyCipher createStore(Context context, StorageOptions keyConfig) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        CipherFactory cipher = KeyEncryptionAlgorithm.AES_GCM_NoPadding.keyCipher;
        HashMap map = keyConfig.rawOptions;
        String strB = keyConfig.namespace();
        StorageOptions storeConfig;
        // Either branch leaves the namespace entry absent or equal to namespace(), so a raw value
        // that differs from it is never passed on.
        if (keyConfig.usesDefaultNamespace()) {
            HashMap copy = new HashMap(map);
            copy.remove("storageNamespace");
            storeConfig = new StorageOptions(copy);
        } else {
            HashMap copy = new HashMap(map);
            copy.put("storageNamespace", strB);
            storeConfig = new StorageOptions(copy);
        }
        return cipher.create(context, storeConfig);
    }
}
