package unnamed;

/**
 * The owner of at most one pending operation (s). A timeout posted for an operation ends it through
 * O() only while that operation is still the current one.
 */
public class ux4 {
    public a11 s;

    /** Ends the current operation: forgets it and runs its timeout action. */
    public void O() {
        a11 operation = s;
        s = null;
        if (operation != null) {
            operation.a.run();
        }
    }
}
