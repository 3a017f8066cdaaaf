package unnamed;

/** A media codec failure with its error code. */
public class CodecException extends Exception {
    public final int errorCode;

    public CodecException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
