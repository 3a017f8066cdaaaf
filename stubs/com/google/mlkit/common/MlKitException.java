// Stand-in for com.google.mlkit.common.MlKitException (ML Kit common): only the members this app calls.
package com.google.mlkit.common;

/** A failure of an ML Kit call, with ML Kit's error code. */
public class MlKitException extends Exception {
    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public MlKitException(String message, int errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
