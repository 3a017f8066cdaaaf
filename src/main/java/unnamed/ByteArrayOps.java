/*
 * Byte-array helpers that XOR equal-length runs of bytes, taken from buffers or from arrays, and
 * join several arrays into one. Each XOR form checks its bounds first and reports a bad
 * combination through Preconditions2.fail, returning with no result if control comes back.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteArrayOps {
    public static final void xorInto(ByteBuffer dest, ByteBuffer x, ByteBuffer y, int length) {
        // Relative get and put advance all three buffers by length, so each must have at least
        // that many bytes remaining; e.g. x byte 0x0F and y byte 0xFF write 0xF0.
        if (length < 0 || x.remaining() < length || y.remaining() < length || dest.remaining() < length) {
            Preconditions2.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            return;
        }
        for (int i = 0; i < length; i++) {
            dest.put((byte) (x.get() ^ y.get()));
        }
    }

    public static final byte[] xorBytesAt(byte[] x, int xOffset, byte[] y, int length) {
        // Subtracting instead of adding keeps these checks free of int overflow, since both
        // lengths are non-negative once length passes; y is read from index 0.
        if (length < 0 || x.length - length < xOffset || y.length - length < 0) {
            Preconditions2.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            return null;
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (x[xOffset + i] ^ y[i]);
        }
        return result;
    }

    public static final byte[] xorEqualLength(byte[] x, byte[] y) {
        if (x.length != y.length) {
            Preconditions2.fail("The lengths of x and y should match.");
            return null;
        }
        // Offset 0 and the shared length always pass the bounds check in xorBytesAt.
        return xorBytesAt(x, 0, y, x.length);
    }

    public static byte[] concatArrays(byte[]... arrays) {
        int totalSize = 0;
        for (byte[] arr : arrays) {
            // Checked before adding, so the running total can never wrap past Integer.MAX_VALUE.
            if (totalSize > Integer.MAX_VALUE - arr.length) {
                Preconditions2.fail("exceeded size limit");
                return null;
            }
            totalSize += arr.length;
        }
        byte[] result = new byte[totalSize];
        int currentIndex = 0;
        for (byte[] arr : arrays) {
            System.arraycopy(arr, 0, result, currentIndex, arr.length);
            currentIndex += arr.length;
        }
        return result;
    }
}
