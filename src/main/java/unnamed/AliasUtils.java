package unnamed;

import java.util.Locale;

/** Turns Android Keystore key URIs into keystore aliases. */
public final class AliasUtils {
    private static final String PREFIX = "android-keystore://";

    private AliasUtils() {
    }

    /** The alias of a key URI ("android-keystore://" + alias). */
    public static String toAlias(String keyUri) {
        if (!keyUri.toLowerCase(Locale.US).startsWith(PREFIX)) {
            throw new IllegalArgumentException("key URI must start with " + PREFIX);
        }
        return keyUri.substring(PREFIX.length());
    }
}
