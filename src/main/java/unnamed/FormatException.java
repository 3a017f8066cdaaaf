/*
 * The exception message comes from cs, and is null when cs is null; DEFAULT_FLAGS is 0.
 */
package unnamed;

public abstract class FormatException extends Exception {
    public static final int DEFAULT_FLAGS;
    public FormatException(String message, CharSequence cs) {
        super(cs != null ? cs.toString() : null);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
