package unnamed;

/** Char helpers. */
public final class CharUtils {
    private CharUtils() {
    }

    /** Whether c is whitespace, counting Unicode space separators such as the no-break space. */
    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
