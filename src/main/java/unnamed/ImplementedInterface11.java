package unnamed;

import java.security.MessageDigest;

/** Adds an option's value to the digest of an image cache key. */
public interface ImplementedInterface11 {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
