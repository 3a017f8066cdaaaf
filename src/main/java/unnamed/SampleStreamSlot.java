/*
 * Exposes one slot of a sample queue as a sample stream, reading and skipping through the queue's
 * reader but never past the start of the next chunk index entry. The first read, or the first skip
 * that moves the reader, triggers a single load event for this slot, guarded by the finished flag.
 */
package unnamed;

public final class SampleStreamSlot implements SampleStream {
    public final SampleReader reader;
    public boolean finished;
    public final int index;
    public final SampleQueue source;
    public final SampleQueue target;

    public SampleStreamSlot(SampleQueue source, SampleQueue target, SampleReader reader, int index) {
        this.source = source;
        this.target = target;
        this.reader = reader;
        this.index = index;
    }

    /**
     * Dispatches the time and size stored at this slot's index once; later calls do nothing
     * because finished stays true.
     */
    public final void notifyFormat() {
        if (!finished) {
            SampleQueue queue = source;
            EventDispatcher dispatcher = queue.eventDispatcher;
            int index = this.index;
            dispatcher.dispatchLoad(
                queue.times[index],
                queue.sizes[index],
                0,
                null,
                queue.lastSampleOffset
            );
            finished = true;
        }
    }

    @Override
    public final void maybeThrowError() {}

    @Override
    public final boolean isReady() {
        SampleQueue queue = source;
        return !queue.isEmpty() && reader.hasData(queue.requireFormat);
    }

    @Override
    public final int skipData(long positionUs) {
        SampleQueue queue = source;
        if (queue.isEmpty()) {
            return 0;
        }
        boolean requireFormat = queue.requireFormat;
        SampleReader reader = this.reader;
        int skipCount = reader.getAvailable(positionUs, requireFormat);
        ChunkIndex currentChunk = queue.chunkIndex;
        if (currentChunk != null) {
            skipCount = Math.min(skipCount, currentChunk.getStart(index + 1) - reader.getPosition());
        }
        reader.advance(skipCount);
        if (skipCount > 0) {
            notifyFormat();
        }
        return skipCount;
    }

    @Override
    public final int readData(SaveTarget formatHolder, FrameBuffer buffer, int readFlags) {
        SampleQueue queue = source;
        if (!queue.isEmpty()) {
            ChunkIndex currentChunk = queue.chunkIndex;
            SampleReader reader = this.reader;
            // Reading is allowed when there is no chunk index, or while the reader is still before
            // the next chunk's start; otherwise, or when the queue is empty, -3 is returned.
            if (currentChunk == null || currentChunk.getStart(index + 1) > reader.getPosition()) {
                notifyFormat();
                return reader.read(formatHolder, buffer, readFlags, queue.requireFormat);
            }
        }
        return -3;
    }
}
