package unnamed;

/** Appends parts to a presized builder (StringFormat.appendAll under the name some callers use). */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the parts to the builder; returns the builder's whole text. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        return StringFormat.appendAll(builder, parts);
    }
}
