package unnamed;

/** Reads a protobuf message from a byte array, within a limit that nested messages narrow. */
public final class CodedInputReader {
    public final byte[] buffer;
    public final boolean immutable;
    public int pos;
    public final int bufferEnd;
    public int currentLimit = Integer.MAX_VALUE;

    public CodedInputReader(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.pos = offset;
        this.bufferEnd = offset + length;
        this.immutable = immutable;
    }

    /**
     * Limits reading to the next byteLimit bytes; returns the old limit, for restoring it once the
     * nested part is read.
     */
    public int setLimit(int byteLimit) throws ProtoParseException {
        if (byteLimit < 0) {
            throw new ProtoParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        int newLimit = byteLimit + pos;
        int oldLimit = currentLimit;
        if (newLimit > oldLimit) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        currentLimit = newLimit;
        return oldLimit;
    }
}
