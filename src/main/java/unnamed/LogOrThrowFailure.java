/*
 * A failure Result that keeps a value, a message and a FailureMode, and builds its
 * FailureException up front so the stack trace points at where the failure was created, not where
 * it is read. a() then acts by mode: STRICT throws that exception, LOG writes message and value to
 * the debug log and returns null, QUIET just returns null. b returns the same object, so chained
 * steps leave the failure as it is.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;

public final class LogOrThrowFailure extends Result {
    public final FailureException exception;
    public final FailureMode mode;
    public final String message;
    public final Object value;

    public LogOrThrowFailure(Object obj, String str, FailureContext failureContext, FailureMode mode) {
        this.value = obj;
        this.message = str;
        this.mode = mode;
        // The exception text is the message, " value: ", then the value's string form, the same
        // text LOG mode writes.
        FailureException failureException = new FailureException(str + " value: " + obj, 0);
        StackTraceElement[] stackTrace = failureException.getStackTrace();
        stackTrace.getClass();
        // Drop the two innermost frames so the trace starts at the caller.
        int length = stackTrace.length - 2;
        if (length < 0) {
            length = 0;
        }
        if (length < 0) {
            Failures.illegalArgument(StringFormat.buildMessage(length, "Requested element count ", " is less than zero.").toString());
            throw null;
        }
        Collection listX = length == 0 ? EmptyList.INSTANCE : stackTrace.length <= length ? ArrayUtils.asList(stackTrace) : length == 1 ? ListUtils.listOf(stackTrace[stackTrace.length - 1]) : Arrays.asList(Arrays.copyOfRange(stackTrace, stackTrace.length - length, stackTrace.length));
        listX.getClass();
        failureException.setStackTrace((StackTraceElement[]) listX.toArray(new StackTraceElement[0]));
        this.exception = failureException;
    }

    @Override // unnamed.Result
    public final Object a() {
        FailureMode failureMode = this.mode;
        String str2 = this.message;
        if (failureMode == FailureMode.STRICT) {
            // rethrow does the throwing; the throw keyword on its result only tells the compiler
            // the branch ends, and checked exceptions pass undeclared.
            throw rethrow(this.exception);
        }
        if (failureMode != FailureMode.LOG) {
            if (failureMode != FailureMode.QUIET) {
                // Any mode other than the three named ones goes to Errors.noWhenBranchMatched.
                Errors.noWhenBranchMatched();
                return null;
            }
            return null;
        }
        Object obj = this.value;
        Log.d("", str2 + " value: " + obj);
        return null;
    }

    @Override // unnamed.Result
    public final Result b(String str, PermissionsCallback permissionsCallback) {
        return this;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
