package unnamed;

import java.security.GeneralSecurityException;

/** Raises the key builders' GeneralSecurityException from code that does not declare it. */
public final class KeyErrors {
    private KeyErrors() {
    }

    /** Always throws a GeneralSecurityException with the message. */
    public static void fail(String message) {
        KeyErrors.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
