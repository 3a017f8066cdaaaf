package unnamed;

import java.io.Closeable;

/** Closing a resource at the end of a block that may have failed. */
public final class Closeables {
    private Closeables() {
    }

    /**
     * Closes the resource. With a pending throwable, an error from close is added to it as
     * suppressed instead of replacing it; without one, the error from close is thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (Throwable closeError) {
                Closeables.<RuntimeException>sneakyThrow(closeError);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
