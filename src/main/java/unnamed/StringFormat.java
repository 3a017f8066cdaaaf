package unnamed;

/** String concatenation of any values. */
public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A new builder holding the parts in order, for more to be appended. */
    public static StringBuilder start(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the parts to the builder; returns the builder's whole text. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends a last value and the closing text; returns the builder's whole text. */
    public static String finish(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The prefix followed by the class's string form, e.g. "Cannot create an instance of class X". */
    public static String withClassName(Class cls, String prefix) {
        return prefix + cls;
    }

    /** The prefix followed by the number, e.g. "media_type = 1". */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** indexLabel + index + sizeLabel + size, e.g. "Index:5, Size:3". */
    public static String describeIndex(String indexLabel, int index, int size, String sizeLabel) {
        return indexLabel + index + sizeLabel + size;
    }

    /** A builder holding prefix + value + suffix, for the caller to finish. */
    public static StringBuilder buildMessage(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** The prefix followed by the number, e.g. "at index 1". */
    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
