package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A segment of a channel's cells; cells are read and written under the channel's lock. */
public final class ChannelSegment extends Segment {
    public final SegmentChannel channel;
    public final Object[] cells = new Object[ChannelConstants.SEGMENT_SIZE];
    public ChannelSegment prev;
    public ChannelSegment next;

    public ChannelSegment(long id, ChannelSegment prev, SegmentChannel channel) {
        super(id);
        this.prev = prev;
        this.channel = channel;
    }

    /** Drops the link to the previous segment, whose cells are all used. */
    public void cleanPrev() {
        prev = null;
    }

    /** A waiter in the cell was cancelled: no element may be handed to that cell any more. */
    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        synchronized (channel) {
            if (!(cells[index] instanceof Symbol)) {
                cells[index] = ChannelConstants.FAILED;
            }
        }
    }
}
