package unnamed;

/** Argument checks that fail with IllegalArgumentException. */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Returns value; it must be neither null nor empty. */
    public static String checkString(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
