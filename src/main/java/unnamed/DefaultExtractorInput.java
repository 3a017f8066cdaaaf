package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * An ExtractorInput over a ByteReader. Peeked bytes are kept until they are read, so peeking never
 * loses data; peekPosition is how far ahead of the read position peeking stands.
 */
public final class DefaultExtractorInput implements ExtractorInput {
    public final ByteReader reader;
    public final long length;
    public long position;
    public byte[] peekBuffer = new byte[8192];
    public int peekLength;
    public int peekPosition;

    public DefaultExtractorInput(ByteReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int count;
        if (peekLength > 0) {
            count = Math.min(peekLength, length);
            System.arraycopy(peekBuffer, 0, target, offset, count);
            System.arraycopy(peekBuffer, count, peekBuffer, 0, peekLength - count);
            peekLength -= count;
            peekPosition = Math.max(0, peekPosition - count);
        } else {
            count = reader.read(target, offset, length);
            if (count == -1) {
                return -1;
            }
        }
        position += count;
        return count;
    }

    @Override
    public long getLength() {
        return length;
    }

    /**
     * Copies length bytes from the peek position into target and moves the peek position past
     * them; the read position stays. At the end of the input it returns false if allowEndOfInput
     * and nothing was peeked yet, else throws EOFException.
     */
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(peekBuffer, peekPosition - length, target, offset, length);
        return true;
    }

    /**
     * Moves the peek position length bytes on, buffering what is read from the reader. At the end
     * of the input it returns false if allowEndOfInput and no byte stood past the peek position,
     * else throws EOFException.
     */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        int end = peekPosition + length;
        if (end > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        }
        while (peekLength < end) {
            int count = reader.read(peekBuffer, peekLength, end - peekLength);
            if (count == -1) {
                if (allowEndOfInput && peekLength == peekPosition) {
                    return false;
                }
                throw new EOFException();
            }
            peekLength += count;
        }
        peekPosition = end;
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        readFully(target, offset, length, false);
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        advancePeekPosition(length, false);
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = 0;
    }
}
