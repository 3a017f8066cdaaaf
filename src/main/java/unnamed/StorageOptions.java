package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The options of a secure storage call as the Dart side sends them (string values). The storage
 * namespace is the shared preferences name; its wrapped keys live in "FlutterSecureKeyStorage",
 * or in "FlutterSecureKeyStorage:" + namespace when a storageNamespace is given.
 */
public final class StorageOptions {
    public final HashMap rawOptions;
    public final boolean encryptedSharedPreferences;
    public final boolean migrateOnAlgorithmChange;
    public final boolean skipLegacyMigration;
    public final boolean resetOnError;
    public final boolean biometricStrongOnly;
    public final String cipherAlgorithm;
    public final String keyCipherAlgorithm;

    public StorageOptions(Map options) {
        this.rawOptions = options == null ? new HashMap() : new HashMap(options);
        this.encryptedSharedPreferences = flag("encryptedSharedPreferences", false);
        this.migrateOnAlgorithmChange = flag("migrateOnAlgorithmChange", true);
        this.skipLegacyMigration = flag("skipLegacyMigration", false);
        this.resetOnError = flag("resetOnError", false);
        this.biometricStrongOnly = flag("biometricStrongOnly", false);
        this.cipherAlgorithm = text("storageCipherAlgorithm", "AES_GCM_NoPadding");
        this.keyCipherAlgorithm = text("keyCipherAlgorithm", "RSA_ECB_OAEPwithSHA_256andMGF1Padding");
    }

    private boolean flag(String name, boolean fallback) {
        Object value = rawOptions.get(name);
        return value == null ? fallback : Boolean.parseBoolean(String.valueOf(value));
    }

    private String text(String name, String fallback) {
        Object value = rawOptions.get(name);
        return value == null || String.valueOf(value).isEmpty() ? fallback : String.valueOf(value);
    }

    /** "sharedPreferencesName" when given, else "FlutterSecureStorage". */
    public String getSharedPreferencesName() {
        return text("sharedPreferencesName", "FlutterSecureStorage");
    }

    /** True when a non-empty "storageNamespace" is given. */
    public boolean hasStorageNamespace() {
        Object value = rawOptions.get("storageNamespace");
        return value != null && !String.valueOf(value).isEmpty();
    }

    /** The storage namespace: "storageNamespace" when given, else the shared preferences name. */
    public String namespace() {
        return text("storageNamespace", getSharedPreferencesName());
    }

    /** True when no storage namespace is given, so the default one applies. */
    public boolean usesDefaultNamespace() {
        return !hasStorageNamespace();
    }

    /** The preferences holding this storage's wrapped keys. */
    public String getKeyPreferencesName() {
        return hasStorageNamespace() ? "FlutterSecureKeyStorage:" + getSharedPreferencesName() : "FlutterSecureKeyStorage";
    }

    /** Prefix put before every stored key: "preferencesKeyPrefix" when given, else none. */
    public String getKeyPrefix() {
        return text("preferencesKeyPrefix", "");
    }

    /** The key encryption algorithm by name; unknown names give the OAEP one. */
    public KeyEncryptionAlgorithm getKeyAlgorithm() {
        try {
            return KeyEncryptionAlgorithm.valueOf(keyCipherAlgorithm);
        } catch (IllegalArgumentException e) {
            return KeyEncryptionAlgorithm.RSA_ECB_OAEPwithSHA_256andMGF1Padding;
        }
    }
}
