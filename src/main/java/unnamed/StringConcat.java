package unnamed;

/** String concatenation helpers. */
public final class StringConcat {
    private StringConcat() {
    }

    /** The parts' text, in order, with nothing between them. */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
