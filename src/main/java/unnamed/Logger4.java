package unnamed;

import java.security.GeneralSecurityException;

/** Raises the security failures of the key parsers and primitive factories. */
public final class Logger4 {
    private Logger4() {
    }

    /** Always throws a GeneralSecurityException with the message. */
    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    /** Always throws a GeneralSecurityException with the message and the cause. */
    public static void failWithCause(String message, Throwable cause) throws GeneralSecurityException {
        throw new GeneralSecurityException(message, cause);
    }

    /** Logs the failure as a warning; nothing is thrown. */
    public static void warn(String message, Throwable cause) {
        android.util.Log.w("Logger4", message, cause);
    }

    /** Logs the message as a warning; nothing is thrown. */
    public static void log(String message) {
        android.util.Log.w("Logger4", message);
    }

    /** Logs that a branch thought unreachable ran. */
    public static void logUnreachable() {
        android.util.Log.w("GenAI", "Unreachable branch reached");
    }
}
