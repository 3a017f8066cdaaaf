package unnamed;

/** Makes failed outcomes. */
public final class Failures {
    private Failures() {
    }

    /** A failed outcome holding the exception, in the form a Kotlin Result keeps it. */
    public static Object failureOf(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
