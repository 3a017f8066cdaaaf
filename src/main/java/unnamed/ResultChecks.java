package unnamed;

/** Checks on a Kotlin Result value. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception of a failed Result; any other value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
