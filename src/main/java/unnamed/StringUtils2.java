package unnamed;

/** More string helpers. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Every occurrence of oldValue replaced by newValue, compared case-sensitively. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
