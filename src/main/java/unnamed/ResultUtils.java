package unnamed;

/** Reads outcomes made by ResultValues.successOf and Failures.failureOf. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The exception of a failed outcome; null for a successful one. */
    public static Throwable exceptionOf(Object outcome) {
        return outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
    }
}
