package unnamed;

import java.security.GeneralSecurityException;

/** Raises a GeneralSecurityException naming an unexpected value. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** Always throws a GeneralSecurityException: message followed by the value. */
    public static void failWithValue(Object value, String message) {
        KeyErrors.<RuntimeException>sneakyThrow(new GeneralSecurityException(message + value));
    }
}
