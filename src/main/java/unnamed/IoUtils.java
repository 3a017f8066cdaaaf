/*
 * Static helpers for streams and arrays: closing without checked failures, widening int arrays to
 * long, copying bytes in 8192-byte chunks between readers and writers or streams, and testing byte
 * prefixes.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class IoUtils {
    /**
     * Null is a no-op; checked exceptions from close are swallowed, but RuntimeExceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An int[] is copied into a new long[], a long[] is returned as is, and any other value, null
     * included, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] iArr = (int[]) serializable;
            long[] jArr = new long[iArr.length];
            for (int i = 0; i < iArr.length; i++) {
                jArr[i] = (long) iArr[i];
            }
            return jArr;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Copies i bytes in chunks of at most 8192; a short read logs a warning and stops without
     * writing that chunk. Example: i = 10000 reads 8192, then 1808.
     */
    public static void copyBytes(ByteReader byteReader, ByteWriter byteWriter, int i) throws IOException {
        byte[] bArr = new byte[8192];
        while (i > 0) {
            int min = Math.min(i, 8192);
            int read = byteReader.read(bArr, 0, min);
            if (read != min) {
                Logger4.warn("Failed to copy the given amount of bytes from the inputstream to the output stream.", null);
                break;
            }
            i -= read;
            byteWriter.write(bArr, 0, read);
        }
    }

    /**
     * Copies until read returns -1 and closes neither stream.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bArr = new byte[8192];
        while (true) {
            int read = inputStream.read(bArr);
            if (read == -1) {
                return;
            }
            outputStream.write(bArr, 0, read);
        }
    }

    /**
     * A null prefix or one longer than bArr gives false; an empty prefix gives true.
     */
    public static boolean hasPrefix(byte[] bArr, byte[] bArr2) {
        if (bArr2 == null || bArr.length < bArr2.length) {
            return false;
        }
        for (int i = 0; i < bArr2.length; i++) {
            if (bArr[i] != bArr2[i]) {
                return false;
            }
        }
        return true;
    }
}
