package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * An unbounded channel over segments of cells: the n-th send and the n-th receive meet in cell n.
 * A sender stores its element there, or hands it to the receiver that waits there; closing
 * wakes every waiting receiver.
 */
public final class SegmentChannel {
    private volatile long senders;
    private volatile long receivers;
    private volatile Object receiveSegment;
    private ChannelSegment sendSegment;
    private boolean closed;
    private Throwable closeCause;
    public final ElementHandler onUndelivered;

    public static final AtomicLongFieldUpdater<SegmentChannel> SENDERS =
            AtomicLongFieldUpdater.newUpdater(SegmentChannel.class, "senders");
    public static final AtomicLongFieldUpdater<SegmentChannel> RECEIVERS =
            AtomicLongFieldUpdater.newUpdater(SegmentChannel.class, "receivers");
    public static final AtomicReferenceFieldUpdater RECEIVE_SEGMENT =
            AtomicReferenceFieldUpdater.newUpdater(SegmentChannel.class, Object.class, "receiveSegment");

    public SegmentChannel(ElementHandler onUndelivered) {
        this.onUndelivered = onUndelivered;
        ChannelSegment first = new ChannelSegment(0, null, this);
        this.sendSegment = first;
        this.receiveSegment = first;
    }

    public ChannelIterator iterator() {
        return new ChannelIterator(this);
    }

    public long getSendersCount() {
        return SENDERS.get(this);
    }

    public synchronized boolean isClosedForReceive() {
        return closed && RECEIVERS.get(this) >= SENDERS.get(this);
    }

    public synchronized Throwable getCloseCause() {
        return closeCause;
    }

    /** The segment with the id, made as needed after start; the receive head moves up to it. */
    public synchronized ChannelSegment findSegment(long id, ChannelSegment start) {
        ChannelSegment segment = start;
        while (segment.id < id) {
            if (segment.next == null) {
                segment.next = new ChannelSegment(segment.id + 1, segment, this);
            }
            segment = segment.next;
        }
        if (segment.id != id) {
            return null;
        }
        if (((ChannelSegment) RECEIVE_SEGMENT.get(this)).id < id) {
            RECEIVE_SEGMENT.set(this, segment);
        }
        return segment;
    }

    /**
     * Receives from the cell: its element, SUSPEND once the waiter waits there,
     * SUSPEND_NO_WAITER when nothing is there yet and no waiter was given, or FAILED.
     */
    public synchronized Object updateCellReceive(ChannelSegment segment, int cell, long index, Object waiter) {
        Object content = segment.cells[cell];
        if (content == null) {
            if (closed && index >= SENDERS.get(this)) {
                segment.cells[cell] = ChannelConstants.CLOSED;
                return ChannelConstants.FAILED;
            }
            if (waiter == null) {
                return ChannelConstants.SUSPEND_NO_WAITER;
            }
            segment.cells[cell] = waiter;
            return ChannelConstants.SUSPEND;
        }
        if (content instanceof Symbol) {
            return ChannelConstants.FAILED;
        }
        segment.cells[cell] = ChannelConstants.TAKEN;
        return ((Object[]) content)[0];
    }

    /** Sends without waiting: to the receiver waiting in the next cell, else into that cell. */
    public void send(Object element) {
        ChannelIterator receiver = null;
        synchronized (this) {
            if (closed) {
                throw new IllegalStateException("Channel was closed", closeCause);
            }
            while (true) {
                long index = SENDERS.getAndIncrement(this);
                ChannelSegment segment = sendSegment;
                while (segment.id < index / ChannelConstants.SEGMENT_SIZE) {
                    if (segment.next == null) {
                        segment.next = new ChannelSegment(segment.id + 1, segment, this);
                    }
                    segment = segment.next;
                }
                sendSegment = segment;
                int cell = (int) (index % ChannelConstants.SEGMENT_SIZE);
                Object content = segment.cells[cell];
                if (content == null) {
                    segment.cells[cell] = new Object[] {element};
                    return;
                }
                if (content instanceof ChannelIterator) {
                    segment.cells[cell] = ChannelConstants.TAKEN;
                    receiver = (ChannelIterator) content;
                    break;
                }
            }
        }
        Continuation2 waiting = receiver.continuation;
        receiver.continuation = null;
        receiver.state = element;
        waiting.resume(Boolean.TRUE, onUndelivered != null ? new UndeliveredHandler(onUndelivered, element) : null);
    }

    /** Closes the channel; receivers waiting for an element end (with the cause, if one is given). */
    public void close(Throwable cause) {
        java.util.List<ChannelIterator> waiting = new java.util.ArrayList<>();
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            closeCause = cause;
            for (ChannelSegment segment = (ChannelSegment) RECEIVE_SEGMENT.get(this); segment != null; segment = segment.next) {
                for (int i = 0; i < segment.cells.length; i++) {
                    if (segment.cells[i] instanceof ChannelIterator) {
                        waiting.add((ChannelIterator) segment.cells[i]);
                        segment.cells[i] = ChannelConstants.CLOSED;
                    }
                }
            }
        }
        for (ChannelIterator receiver : waiting) {
            Continuation2 continuation = receiver.continuation;
            receiver.continuation = null;
            receiver.state = ChannelConstants.CLOSED;
            if (continuation != null) {
                continuation.resumeWith(cause == null ? Boolean.FALSE : Results.failure(cause));
            }
        }
    }
}
