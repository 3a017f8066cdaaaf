package unnamed;

/** Makes failed outcomes. */
public final class Failures {
    private Failures() {
    }

    /** A failed outcome holding the exception, in the form a Kotlin Result keeps it. */
    public static Object failureOf(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Always throws IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Always throws IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
