package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** The key cipher of one key encryption algorithm, made for a context and storage options. */
public final class KeyCipherFactory {
    public final int kind;
    public final KeyEncryptionAlgorithm algorithm;
    public final Context context;

    public KeyCipherFactory(int kind, KeyEncryptionAlgorithm algorithm, Context context) {
        this.kind = kind;
        this.algorithm = algorithm;
        this.context = context;
    }

    /** The key cipher for options; its key alias is named after the options' preferences. */
    public KeyCipher forOptions(StorageOptions options) throws GeneralSecurityException, IOException {
        return algorithm.keyCipher.create(context, new KeyCipherParams(options.getKeyPreferencesName()));
    }
}
