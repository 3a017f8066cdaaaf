package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Elements waiting to be processed, in arrival order. */
public final class ElementChannel {
    private final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    public void send(Object element) {
        queue.add(element);
    }

    /** The next element, or ChannelFailed.INSTANCE when none waits. */
    public Object tryReceive() {
        Object next = queue.poll();
        return next != null ? next : ChannelFailed.INSTANCE;
    }
}
