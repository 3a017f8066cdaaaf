package unnamed;

import android.content.SharedPreferences;

/**
 * The deprecated encrypted shared preferences a secure storage may migrate from. Its
 * implementation (the Jetpack Security library) is not bundled in this app, so
 * SecureStorage.openEncryptedPreferences never yields one and storage starts on custom ciphers.
 */
public abstract class SafeMasterKeyCreator implements SharedPreferences {
}
