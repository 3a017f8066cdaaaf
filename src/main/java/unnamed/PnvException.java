package unnamed;

/** A phone number verification failure with its status code (555xx). */
public final class PnvException extends Exception {
    /** The code of an operation that failed for a reason the backend gave no code for. */
    public static final int OPERATION_FAILED = 55500;

    public final int code;

    public PnvException(int code, Throwable cause, String message) {
        super(message, cause);
        this.code = code;
    }
}
