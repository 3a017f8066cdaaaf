package unnamed;

import java.security.Provider;
import java.security.Security;

/** Finds the platform's Conscrypt security provider, under any of the names it is installed as. */
public final class ConscryptProvider {
    private static final String[] NAMES = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};

    private ConscryptProvider() {
    }

    /** The installed provider, or null when none is. */
    public static Provider get() {
        for (String name : NAMES) {
            Provider provider = Security.getProvider(name);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }
}
