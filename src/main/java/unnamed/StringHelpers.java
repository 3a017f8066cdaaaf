package unnamed;

/** Small string-building helpers. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Appends value and then suffix to builder and returns the whole text. */
    public static String appendAndBuild(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
