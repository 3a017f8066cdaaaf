package unnamed;

/**
 * A chunked media stream with embedded tracks: the type and format of each embedded track, the
 * chunk that was cancelled (if any), whether loading has finished and a pending reset position.
 */
public final class SampleQueue {
    /** The unset time: no reset is pending. */
    public static final long TIME_UNSET = -9223372036854775807L;

    public final EventDispatcher eventDispatcher;
    /** The track type of each embedded track. */
    public final int[] times;
    /** The format of each embedded track. */
    public final Object[] sizes;
    /** The position of the last seek, reported with format changes. */
    public long lastSampleOffset;
    /** Whether loading has finished. */
    public boolean requireFormat;
    /** The chunk that was cancelled, or null. */
    public ChunkIndex chunkIndex;
    public long pendingResetPositionUs = TIME_UNSET;

    public SampleQueue(EventDispatcher eventDispatcher, int[] trackTypes, Object[] formats) {
        this.eventDispatcher = eventDispatcher;
        this.times = trackTypes;
        this.sizes = formats;
    }

    /** Whether a reset is pending, so nothing may be read until it is done. */
    public boolean isEmpty() {
        return pendingResetPositionUs != TIME_UNSET;
    }
}
