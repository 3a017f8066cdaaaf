package unnamed;

/** Waits in a cell of a segment; told when that cell's wait is cancelled. */
public interface SegmentWaiter {
    void onCancelled(Segment segment, int index);
}
