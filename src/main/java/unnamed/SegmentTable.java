package unnamed;

/**
 * Bytes split over segments: boundaries[i] is the end offset (exclusive) of segments[i] in the
 * whole, so boundaries ascend.
 */
public final class SegmentTable {
    public final byte[][] segments;
    public final int[] boundaries;

    public SegmentTable(byte[][] segments, int[] boundaries) {
        this.segments = segments;
        this.boundaries = boundaries;
    }
}
