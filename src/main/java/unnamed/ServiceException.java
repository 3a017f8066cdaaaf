package unnamed;

/**
 * An app function's failure inside the app itself; without a code it reports the app's unknown
 * error (3000).
 */
public class ServiceException extends FunctionException {
    public ServiceException(String message) {
        super(message, 3000);
    }

    public ServiceException(String message, int errorCode) {
        super(message, errorCode);
    }
}
