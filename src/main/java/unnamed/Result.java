package unnamed;

/**
 * A checked value: {@link #a()} gives the value when every requirement held, and {@link #b} adds a
 * requirement, giving a failed result when the condition does not hold for the value.
 */
public abstract class Result {
    /** The value, or what the failure mode gives for a failed result. */
    public abstract Object a();

    /** This result with one more requirement: the condition, applied to the value, must answer true. */
    public abstract Result b(String message, PermissionsCallback condition);
}
