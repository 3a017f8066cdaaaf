// Stand-in for android.app.appfunctions.AppFunctionException (Android 16 platform, absent from the API 35 jar): only the members this app calls.
package android.app.appfunctions;

import android.os.Bundle;

/** A failed app function call: its error code, message and extras. */
public final class AppFunctionException extends Exception {
    private final int errorCode;
    private final String errorMessage;
    private final Bundle extras;

    public AppFunctionException(int errorCode, String errorMessage, Bundle extras) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.extras = extras;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Bundle getExtras() {
        return extras;
    }
}
