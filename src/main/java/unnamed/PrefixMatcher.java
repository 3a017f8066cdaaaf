/*
 * Compares arrays byte by byte from index 0; an empty prefix matches any array.
 */
package unnamed;

/** Tests whether bytes start with a prefix. */
public final class PrefixMatcher {
    private PrefixMatcher() {
    }

    public static boolean hasPrefix(byte[] prefix, byte[] bytes) {
        // Keeps the loop below from indexing past the end of bytes.
        if (bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
