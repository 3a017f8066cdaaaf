/*
 * Hands out random bytes from one SecureRandom per thread, so threads never share or wait on a
 * generator; each call fills a new array.
 */
package unnamed;

import java.security.SecureRandom;

/** Random bytes from a per-thread SecureRandom. */
public final class RandomBytes {
    private static final ThreadLocal<SecureRandom> RANDOM = ThreadLocal.withInitial(() -> {
        SecureRandom random = new SecureRandom();
        // One draw at creation makes the generator seed itself then, not on the first generate
        // call.
        random.nextLong();
        return random;
    });

    private RandomBytes() {
    }

    /** size fresh random bytes. */
    public static byte[] generate(int size) {
        // A negative size throws NegativeArraySizeException; size 0 gives an empty array.
        byte[] bytes = new byte[size];
        RANDOM.get().nextBytes(bytes);
        return bytes;
    }
}
