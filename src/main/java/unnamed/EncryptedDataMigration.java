/*
 * Copies each String value of the source preferences into the target ones, encrypted with the
 * storage cipher and Base64-encoded, when onSuccess runs; it then clears the source, sets a
 * migration flag in keyStore's preferences, points storage at the target and calls
 * callback.onSuccess, while any exception goes to callback.handleError instead.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.util.Map;

/**
 * Once the custom cipher is ready, moves every value of the deprecated encrypted preferences into
 * the custom-cipher preferences, clears the old ones, marks the migration done and reports to
 * callback. Kind only tells its users apart.
 */
public final class EncryptedDataMigration implements SuccessListener {
    public final SecureStorage storage;
    public final SharedPreferences source;
    public final SharedPreferences target;
    public final ActivityHolder keyStore;
    public final SuccessListener callback;
    public final int kind;

    public EncryptedDataMigration(SecureStorage storage, SharedPreferences source, SharedPreferences target, ActivityHolder keyStore,
            SuccessListener callback, int kind, boolean unused) {
        this.storage = storage;
        this.source = source;
        this.target = target;
        this.keyStore = keyStore;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            SharedPreferences.Editor editor = target.edit();
            int moved = 0;
            for (Map.Entry<String, ?> entry : source.getAll().entrySet()) {
                // Only String values are copied and counted in moved.
                if (!(entry.getValue() instanceof String)) {
                    continue;
                }
                byte[] encrypted = storage.storageCipher.encrypt(((String) entry.getValue()).getBytes(SecureStorage.CHARSET));
                // Flag 0 is Base64.DEFAULT, so the stored text may hold line breaks.
                editor.putString(entry.getKey(), Base64.encodeToString(encrypted, 0));
                moved++;
            }
            // Nothing reaches target until here, so an exception inside the loop leaves both
            // target and source unchanged.
            editor.apply();
            source.edit().clear().apply();
            ((SharedPreferences) keyStore.preferences).edit().putBoolean("ENCRYPTED_PREFERENCES_MIGRATED", true).apply();
            Log.i("FlutterSecureStorage", "Migrated " + moved + " values to custom cipher storage.");
            // From here on the storage reads and writes the target preferences.
            storage.preferences = target;
            callback.onSuccess(null);
        } catch (Exception e) {
            Log.e("FlutterSecureStorage", "Migration from EncryptedSharedPreferences failed", e);
            callback.handleError(e);
        }
    }

    @Override
    public void handleError(Exception exception) {
        // Failures reported by the caller and failures of the copy itself both end at
        // callback.handleError.
        callback.handleError(exception);
    }
}
