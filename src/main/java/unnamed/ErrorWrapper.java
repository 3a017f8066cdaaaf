package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

/** The final state of a closed data store: the error that ended it. */
public final class ErrorWrapper {
    public final Throwable error;

    public ErrorWrapper(Throwable error) {
        this.error = error;
    }

    /** The error as an unchecked exception to throw: itself when it is one, else wrapped. */
    public RuntimeException asException() {
        return error instanceof RuntimeException ? (RuntimeException) error : new IllegalStateException(error);
    }

    /** The reply list of a failed channel call: the error's class name, its text and its cause with the stack trace. */
    public static List<Object> wrap(Throwable error) {
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }
}
