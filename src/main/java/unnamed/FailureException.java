package unnamed;

/** The exception a failed requirement raises in strict mode. */
public final class FailureException extends Exception {
    public final int kind;

    public FailureException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
