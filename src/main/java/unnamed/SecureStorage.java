package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

/**
 * The secure storage behind the secure storage channel: values are encrypted with an AES key,
 * which is kept wrapped by a keystore key in the key preferences, and stored Base64-encoded in
 * preferences. preferences and storageCipher are set once initialization has run.
 */
public final class SecureStorage {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final Context context;
    public StorageOptions options;
    public SharedPreferences preferences;
    public StorageCipher storageCipher;
    public final StorageCipherFactory cipherFactory = new StorageCipherFactory();

    public SecureStorage(Context context, StorageOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    /** The stored name of key: the options' key prefix, "_", then key; just key without a prefix. */
    public String addPrefixToKey(String key) {
        String prefix = options.getKeyPrefix();
        return prefix.isEmpty() ? key : prefix + "_" + key;
    }

    private boolean storesPlainText() {
        return options.encryptedSharedPreferences && !options.migrateOnAlgorithmChange;
    }

    /** Stores value under key: as it is in the encrypted preferences, else encrypted and Base64-encoded. */
    public void write(String key, String value) throws GeneralSecurityException {
        SharedPreferences.Editor editor = preferences.edit();
        if (storesPlainText()) {
            editor.putString(key, value);
        } else {
            byte[] encrypted = storageCipher.encrypt(value.getBytes(CHARSET));
            editor.putString(key, Base64.encodeToString(encrypted, 0));
        }
        editor.apply();
    }

    /** Every stored value under this storage's key prefix, by key without the prefix. */
    public HashMap readAll() throws GeneralSecurityException {
        String prefix = options.getKeyPrefix();
        String start = prefix.isEmpty() ? "" : prefix + "_";
        HashMap result = new HashMap();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(start) || !(entry.getValue() instanceof String)) {
                continue;
            }
            String stored = (String) entry.getValue();
            String value = storesPlainText() ? stored : new String(storageCipher.decrypt(Base64.decode(stored, 0)), CHARSET);
            result.put(key.substring(start.length()), value);
        }
        return result;
    }

    /**
     * After a failed operation: a cipher failure on one key drops that key's unreadable entry, so
     * the operation may run once more (true). Any other failure is not recoverable (false).
     */
    public boolean recoverFromError(Exception exception, String operation, String key) {
        Throwable cause = exception;
        while (cause != null && !(cause instanceof GeneralSecurityException)) {
            cause = cause.getCause();
        }
        if (cause == null || key == null) {
            return false;
        }
        Log.w("FlutterSecureStorage", "Dropping unreadable value of " + operation + " for a key", exception);
        preferences.edit().remove(key).apply();
        return true;
    }

    /** True when the device has a screen lock. */
    public boolean isDeviceSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isDeviceSecure();
    }

    /**
     * The deprecated encrypted preferences. Their library (Jetpack Security) is not bundled, so
     * this always fails and the caller falls back to custom-cipher storage.
     */
    public SafeMasterKeyCreator openEncryptedPreferences(Context context) throws GeneralSecurityException {
        throw new GeneralSecurityException("EncryptedSharedPreferences is not available in this app");
    }

    /** True when the encrypted preferences hold any value. */
    public boolean hasEncryptedData(SafeMasterKeyCreator encryptedPreferences) {
        return !encryptedPreferences.getAll().isEmpty();
    }

    /**
     * Sets storageCipher from the AES key wrapped in the key preferences of keyStore, making and
     * storing a new 16-byte key when none is there, then reports to callback.
     */
    public void initStorageCipher(ActivityHolder keyStore, SuccessListener callback) {
        try {
            SharedPreferences keyPreferences = (SharedPreferences) keyStore.preferences;
            KeyCipher keyCipher = new KeyCipherFactory(0, options.getKeyAlgorithm(), context).forOptions(options);
            String keyName = LegacyKeyRecovery.KEY_NAMES[0];
            String wrapped = keyPreferences.getString(keyName, null);
            Key key;
            if (wrapped != null) {
                key = keyCipher.unwrap(Base64.decode(wrapped, 0));
            } else {
                byte[] keyBytes = new byte[16];
                new SecureRandom().nextBytes(keyBytes);
                key = new SecretKeySpec(keyBytes, "AES");
                keyPreferences.edit().putString(keyName, Base64.encodeToString(keyCipher.wrap(key), 0)).apply();
            }
            storageCipher = new StorageCipher(key, options.cipherAlgorithm);
        } catch (Exception e) {
            callback.handleError(e);
            return;
        }
        callback.onSuccess(null);
    }

    /**
     * Re-encrypts every plain value of values with cipher, in place: each becomes the
     * Base64-encoded ciphertext to store in preferencesName.
     */
    public static void reencryptAll(HashMap values, String preferencesName, StorageCipher cipher) throws GeneralSecurityException {
        for (Object entryObject : values.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            byte[] encrypted = cipher.encrypt(String.valueOf(entry.getValue()).getBytes(CHARSET));
            entry.setValue(Base64.encodeToString(encrypted, 0));
        }
        Log.d("FlutterSecureStorage", "Re-encrypted " + values.size() + " values for " + preferencesName);
    }
}
