package unnamed;

import android.content.Context;
import android.util.Base64;

import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

/**
 * Finds a secure storage's wrapped AES key left under the other namespace layout. A candidate
 * key is only trusted when it decrypts a value of the storage itself.
 */
public final class LegacyKeyRecovery {
    private LegacyKeyRecovery() {
    }

    /** Every key encryption algorithm a wrapped key may have been written with. */
    public static final KeyEncryptionAlgorithm[] ALGORITHMS = KeyEncryptionAlgorithm.values();

    /** The names under which the wrapped AES key is stored in the key preferences. */
    public static final String[] KEY_NAMES = {"FlutterSecureStorageAESKey"};

    /** The first stored value of the storage named namespace, or null when it holds none. */
    public static String findInstanceData(Context context, String namespace, String cipherAlgorithm) {
        Map<String, ?> all = context.getSharedPreferences(namespace, 0).getAll();
        for (Object value : all.values()) {
            if (value instanceof String && !((String) value).isEmpty()) {
                return (String) value;
            }
        }
        return null;
    }

    /** True when keyBytes decrypts the storage's first stored value with its cipher algorithm. */
    public static boolean decryptsInstanceData(Context context, String namespace, String cipherAlgorithm, byte[] keyBytes) {
        String data = findInstanceData(context, namespace, cipherAlgorithm);
        if (data == null) {
            return false;
        }
        try {
            new StorageCipher(new SecretKeySpec(keyBytes, "AES"), cipherAlgorithm).decrypt(Base64.decode(data, 0));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
