package unnamed;

/**
 * An app function's failure: a message for the caller and the error code reported with it.
 */
public class FunctionException extends Exception {
    public final int errorCode;

    public FunctionException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
