package unnamed;

/** Makes failed outcomes. */
public final class Failures {
    private Failures() {
    }

    /** A failed outcome holding the exception, in the form a Kotlin Result keeps it. */
    public static Object failureOf(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Always throws a RuntimeException with the message and the cause. */
    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** Always throws IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Always throws IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Always throws GeneralSecurityException with the message, undeclared, as Kotlin callers throw it. */
    public static void throwSecurityException(String message) {
        Failures.<RuntimeException>sneakyThrow(new java.security.GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Always throws GeneralSecurityException with the message followed by the cause's, and the cause. */
    public static void throwSecurityExceptionWithCause(String message, Throwable cause) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException(message + cause.getMessage(), cause);
    }

    /** Always throws: reached when a when-expression matched none of its branches. */
    public static void noMatchingBranch() {
        throw new IllegalStateException("No matching branch");
    }
}
