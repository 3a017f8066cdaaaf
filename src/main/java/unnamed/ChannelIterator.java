/*
 * Receives from a SegmentChannel one element at a time: hasNext claims the next receive cell,
 * keeps any element it finds in state and reports whether one exists. Cells are numbered by a
 * shared receiver counter, which is split into a segment id and a cell within that segment.
 * hasNext walks forward from the channel's current receive segment. When no element is ready,
 * hasNext installs this object as the cell's waiter and parks the caller on a cancellable
 * continuation. onCancelled forwards cancellation of that cell to the stored continuation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIterator implements SegmentWaiter {
    /**
     * Set when hasNext suspends, and cleared when it delivers an element or a close through it.
     */
    public Continuation2 continuation;
    public final SegmentChannel channel;
    /**
     * Either the element from the last hasNext or one of the markers NO_RECEIVE_RESULT and CLOSED.
     */
    public Object state;

    public ChannelIterator(SegmentChannel channel) {
        this.channel = channel;
        state = ChannelConstants.NO_RECEIVE_RESULT;
    }

    @Override
    public final void onCancelled(Segment segment, int index) {
        Continuation2 continuation = this.continuation;
        if (continuation != null) {
            continuation.onCancelled(segment, index);
        }
    }

    // Returns a Boolean when the answer is known at once, else the suspension result.
    public final Object hasNext(Continuation caller) {
        try {
            Object current = this.state;
            Symbol noResult = ChannelConstants.NO_RECEIVE_RESULT;
            boolean hasElement = true;
            // The channel is only touched when no element is held in state; otherwise hasElement
            // stays true and hasNext answers true at once.
            if (current == noResult || current == ChannelConstants.CLOSED) {
                AtomicReferenceFieldUpdater updater = SegmentChannel.RECEIVE_SEGMENT;
                SegmentChannel channel = this.channel;
                ChannelSegment segment = (ChannelSegment) updater.get(channel);
                while (true) {
                    // Checked at the start of every attempt: a close with a cause rethrows that
                    // cause, and a plain close answers false; state becomes CLOSED in both cases.
                    if (channel.isClosedForReceive()) {
                        this.state = ChannelConstants.CLOSED;
                        Throwable cause = channel.getCloseCause();
                        if (cause != null) {
                            int marker = RecoveryMarker.VALUE;
                            throw cause;
                        }
                        hasElement = false;
                        break;
                    }
                    // Each attempt claims its own receiver index; with a segment size of 32, index
                    // 70 is cell 6 of segment 2.
                    long index = SegmentChannel.RECEIVERS.getAndIncrement(channel);
                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                    long segmentId = index / segmentSize;
                    int cell = (int) (index % segmentSize);
                    ChannelSegment found;
                    // When the cached segment does not hold the cell, findSegment searches from
                    // it; a null result drops this index and claims a new one.
                    if (segment.id != segmentId) {
                        found = channel.findSegment(segmentId, segment);
                        if (found == null) {
                            continue;
                        }
                    } else {
                        found = segment;
                    }
                    // The first try passes no waiter; any result other than SUSPEND, FAILED and
                    // SUSPEND_NO_WAITER is taken as the element.
                    Object result = channel.updateCellReceive(found, cell, index, null);
                    Symbol suspend = ChannelConstants.SUSPEND;
                    UndeliveredHandler handler = null;
                    if (result != suspend) {
                        Symbol failed = ChannelConstants.FAILED;
                        // FAILED means this cell gave no element, so the loop claims the next
                        // index and continues from the segment just found.
                        if (result == failed) {
                            if (index < channel.getSendersCount()) {
                                found.cleanPrev();
                            }
                            segment = found;
                            continue;
                        }
                        if (result == ChannelConstants.SUSPEND_NO_WAITER) {
                            // No element is ready yet, so a cancellable continuation is made from
                            // the intercepted caller and stored, and the same cell is retried with
                            // this iterator as its waiter.
                            Continuation2 waiting = Continuations.getOrCreateCancellable(ContinuationUtils.intercepted(caller));
                            suspended: {
                                try {
                                    this.continuation = waiting;
                                    Object retried = channel.updateCellReceive(found, cell, index, this);
                                    ElementHandler onUndelivered = channel.onUndelivered;
                                    // SUSPEND means this iterator is now the cell's waiter; the
                                    // segment and cell go to the continuation through onCancelled
                                    // before the caller parks.
                                    if (retried == suspend) {
                                        onCancelled(found, cell);
                                    } else {
                                        Boolean value;
                                        // When the retry fails too, the claim-and-update cycle
                                        // repeats with this iterator as waiter, and its outcome
                                        // now goes through the stored continuation rather than a
                                        // return value.
                                        if (retried == failed) {
                                            if (index < channel.getSendersCount()) {
                                                found.cleanPrev();
                                            }
                                            ChannelSegment nextSegment = (ChannelSegment) SegmentChannel.RECEIVE_SEGMENT.get(channel);
                                            while (true) {
                                                if (channel.isClosedForReceive()) {
                                                    // The stored continuation is taken and cleared
                                                    // before it is resumed with false or with the close
                                                    // cause.
                                                    Continuation2 pending = this.continuation;
                                                    this.continuation = null;
                                                    this.state = ChannelConstants.CLOSED;
                                                    Throwable cause = channel.getCloseCause();
                                                    if (cause == null) {
                                                        pending.resumeWith(Boolean.FALSE);
                                                        break suspended;
                                                    }
                                                    pending.resumeWith(new ResultFailure(cause));
                                                    break suspended;
                                                }
                                                long nextIndex = SegmentChannel.RECEIVERS.getAndIncrement(channel);
                                                long nextSize = ChannelConstants.SEGMENT_SIZE;
                                                long nextId = nextIndex / nextSize;
                                                int nextCell = (int) (nextIndex % nextSize);
                                                ChannelSegment nextFound;
                                                if (nextSegment.id != nextId) {
                                                    nextFound = channel.findSegment(nextId, nextSegment);
                                                    if (nextFound == null) {
                                                        continue;
                                                    }
                                                } else {
                                                    nextFound = nextSegment;
                                                }
                                                Object nextResult = channel.updateCellReceive(nextFound, nextCell, nextIndex, this);
                                                if (nextResult == ChannelConstants.SUSPEND) {
                                                    onCancelled(nextFound, nextCell);
                                                    break suspended;
                                                }
                                                if (nextResult == ChannelConstants.FAILED) {
                                                    if (nextIndex < channel.getSendersCount()) {
                                                        nextFound.cleanPrev();
                                                    }
                                                    nextSegment = nextFound;
                                                    continue;
                                                }
                                                if (nextResult == ChannelConstants.SUSPEND_NO_WAITER) {
                                                    // A waiter was supplied, so this answer is rejected
                                                    // as unexpected.
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                nextFound.cleanPrev();
                                                this.state = nextResult;
                                                this.continuation = null;
                                                value = Boolean.TRUE;
                                                // With an onUndelivered callback set, the element
                                                // and that callback travel together in the handler
                                                // passed to resume.
                                                if (onUndelivered != null) {
                                                    handler = new UndeliveredHandler(onUndelivered, nextResult);
                                                }
                                                break;
                                            }
                                        } else {
                                            found.cleanPrev();
                                            this.state = retried;
                                            this.continuation = null;
                                            value = Boolean.TRUE;
                                            if (onUndelivered != null) {
                                                handler = new UndeliveredHandler(onUndelivered, retried);
                                            }
                                        }
                                        // Both element paths resume the caller with true here; the
                                        // close paths have already resumed it and left the
                                        // labelled block.
                                        waiting.resume(value, handler);
                                    }
                                } catch (Throwable e) {
                                    // Any throw after the continuation was made releases it before
                                    // the throw goes on.
                                    waiting.release();
                                    throw e;
                                }
                            }
                            // The caller gets the continuation's own result, whether it was
                            // resumed above or is still waiting.
                            return waiting.getResult();
                        }
                        // An element arrived on the first try: state keeps it, and hasNext answers
                        // true without suspending.
                        found.cleanPrev();
                        this.state = result;
                        break;
                    }
                    // Reached only when the first try, made without a waiter, answers SUSPEND,
                    // which the code treats as impossible.
                    Errors.fail("unreachable");
                    return null;
                }
            }
            return hasElement;
        } catch (Throwable thrown) {
            // Any throwable, including a checked close cause, leaves without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the throwable propagates as it is;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}
