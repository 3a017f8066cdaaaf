package unnamed;

/** A secure storage's move of its data from one biometric cipher to another. */
public final class BiometricMigration {
    public final SecureStorage storage;
    public final String preferencesName;
    public final CompletionCallback callback;

    public BiometricMigration(SecureStorage storage, String preferencesName, CompletionCallback callback) {
        this.storage = storage;
        this.preferencesName = preferencesName;
        this.callback = callback;
    }
}
