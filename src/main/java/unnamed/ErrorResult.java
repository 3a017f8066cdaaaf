/*
 * Pairs an int error code with the Throwable behind it; create is a static shortcut for the
 * constructor.
 */
package unnamed;

/** An error code with its cause. */
public final class ErrorResult {
    public final int code;
    public final Throwable cause;

    public ErrorResult(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    public static ErrorResult create(int code, Throwable cause) {
        return new ErrorResult(code, cause);
    }
}
