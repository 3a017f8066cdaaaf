package unnamed;

import android.os.Bundle;

/**
 * An app function's failure: a message for the caller and the error code reported with it.
 */
public class FunctionException extends Exception {
    public final int errorCode;

    public FunctionException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    /** Extras sent with the failure; a FunctionException carries none. */
    public Bundle getExtras() {
        return Bundle.EMPTY;
    }
}
