/*
 * Wraps an EventHandler and forwards events to it until cancel is called; after that every event
 * is dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancelableEventListener implements EventHandler {
    /**
     * Atomic, so a cancel on one thread is seen by onEvent on another.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final EventHandler delegate;

    public CancelableEventListener(EventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(Event e, EventMetadata m) {
        if (!this.cancelled.get()) {
            this.delegate.onEvent(e, m);
        }
    }

    public final void cancel() {
        this.cancelled.set(true);
    }
}
