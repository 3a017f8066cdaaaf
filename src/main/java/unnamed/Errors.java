package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Raises the errors of compiled Kotlin code. */
public final class Errors {
    private Errors() {
    }

    /** A when-switch met a value none of its branches covers. Always throws. */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** Always throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Always throws IOException with the message. */
    public static void ioFailure(String message) throws java.io.IOException {
        throw new java.io.IOException(message);
    }
}
