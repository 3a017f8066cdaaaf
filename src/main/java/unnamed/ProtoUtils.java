/*
 * Shared protobuf helpers: a zero-length byte array, a UTF-8 charset, a null check that reports
 * through the logger, and a long-to-int hash.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    static {
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(EMPTY_BYTES);
        // Class initialization fails with IllegalArgumentException if setting a zero limit on a
        // reader over the empty buffer throws.
        try {
            new CodedInputReader(EMPTY_BYTES, 0, 0, false).setLimit(0);
        } catch (ProtoParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            Logger2.reportNull(str);
        }
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits into the low ones. For example, 2^32+1 gives 1 ^ (2^32+1) = 2^32,
        // which truncates to 0.
        return (int) (j ^ (j >>> 32));
    }
}
