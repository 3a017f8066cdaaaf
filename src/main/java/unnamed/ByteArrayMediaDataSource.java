/*
 * Serves media reads from a byte array held in memory. getSize reports the array's length, and
 * readAt copies from the array; both methods are synchronized.
 */
package unnamed;

import android.media.MediaDataSource;

/** A MediaDataSource that serves reads from an in-memory byte array. */
public final class ByteArrayMediaDataSource extends MediaDataSource {
    public final byte[] data;

    public ByteArrayMediaDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public synchronized long getSize() {
        return data.length;
    }

    @Override
    public synchronized int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= data.length) {
            return -1;
        }
        int count = size;
        // Clamps a read that runs past the end: with 10 bytes, position 8 and size 5, count
        // becomes 2.
        if (position + size > data.length) {
            count = data.length - (int) position;
        }
        System.arraycopy(data, (int) position, buffer, offset, count);
        return count;
    }

    @Override
    public void close() {
    }
}
