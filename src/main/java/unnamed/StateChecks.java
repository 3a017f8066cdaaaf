package unnamed;

/** Failures of state checks. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws IllegalStateException: the call is not valid in the current state. */
    public static void failIllegalState() {
        throw new IllegalStateException();
    }
}
