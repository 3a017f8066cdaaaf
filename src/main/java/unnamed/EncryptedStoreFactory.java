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
    /**
     * Always uses the AES-GCM key cipher. Config values are copied, so the caller's map is never
     * changed.
     */
    public static EncryptedStore createStore(Context context, StoreConfig keyConfig) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyCipher cipher = KeyEncryptionAlgorithm.AES_GCM_NoPadding.keyCipher;
        HashMap map = keyConfig.values;
        String strB = keyConfig.namespace();
        StoreConfig storeConfig;
        // With the default namespace the "storageNamespace" key is dropped. Otherwise it is set to
        // the resolved namespace.
        if (keyConfig.usesDefaultNamespace()) {
            HashMap copy = new HashMap(map);
            copy.remove("storageNamespace");
            storeConfig = new StoreConfig(copy);
        } else {
            HashMap copy = new HashMap(map);
            copy.put("storageNamespace", strB);
            storeConfig = new StoreConfig(copy);
        }
        return cipher.create(context, storeConfig);
    }
}
