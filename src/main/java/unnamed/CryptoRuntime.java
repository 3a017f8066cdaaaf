/*
 * Checks that some installed security provider offers AES, and throws IllegalStateException when
 * none does. Once a check has passed, later calls return at once.
 */
package unnamed;

import java.security.Provider;
import java.security.Security;

/** Checks once that the platform's JCE has the algorithms the key managers need. */
public final class CryptoRuntime {
    /**
     * Being volatile lets the unlocked fast path see a true value that was written under the lock.
     */
    private static volatile boolean initialized;

    private CryptoRuntime() {
    }

    public static void ensureInitialized() {
        if (initialized) {
            return;
        }
        synchronized (CryptoRuntime.class) {
            // This second check under the lock stops two threads that raced past the first check
            // from both querying the providers.
            if (!initialized) {
                Provider[] providers = Security.getProviders("Cipher.AES");
                if (providers == null || providers.length == 0) {
                    throw new IllegalStateException("No JCE provider offers AES");
                }
                // The flag is set only after the check passes, so a call that threw is repeated in
                // full next time.
                initialized = true;
            }
        }
    }
}
