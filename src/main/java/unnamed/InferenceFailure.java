package unnamed;

/**
 * An inference call that failed: the operation it came from (category), the reason code, a message
 * and the cause.
 */
public final class InferenceFailure extends Exception {
    public final int category;
    public final int reason;
    public final Object details;

    public InferenceFailure(int category, int reason, String message, Throwable cause, Object details) {
        super(message, cause);
        this.category = category;
        this.reason = reason;
        this.details = details;
    }

    /** A failure with no operation category (0) and no details. */
    public static InferenceFailure create(int reason, Throwable cause, String message) {
        return new InferenceFailure(0, reason, message, cause, null);
    }
}
