/*
 * Fills a buffer of the parameters' key size from a pseudo-random stream, then hands the bytes to
 * KeyParserRegistry.newHmacKey.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

/** Derives HMAC keys from a stream of pseudo-random bytes: the key takes the first key-size bytes. */
public final class KeyFormatRegistry {
    public HmacKey deriveKey(MacParameters parameters, InputStream randomness, Integer idRequirement) throws GeneralSecurityException {
        byte[] keyBytes = new byte[parameters.keySizeBytes];
        try {
            int read = 0;
            while (read < keyBytes.length) {
                // read may return fewer bytes than asked, so the loop continues at the offset;
                // e.g. a 32-byte key from a stream giving 20 and then 12 bytes takes two reads.
                int n = randomness.read(keyBytes, read, keyBytes.length - read);
                if (n == -1) {
                    throw new GeneralSecurityException("Not enough pseudorandomness given");
                }
                read += n;
            }
        } catch (IOException e) {
            throw new GeneralSecurityException("Reading pseudorandomness failed", e);
        }
        return KeyParserRegistry.newHmacKey(parameters, keyBytes, idRequirement);
    }
}
