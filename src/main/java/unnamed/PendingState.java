package unnamed;

import java.util.List;

/** A piece of work in flight, counted in its list while open; closing takes it out once. */
public final class PendingState implements AutoCloseable {
    public final List<PendingState> inFlight;
    public boolean closed;

    public PendingState(List<PendingState> inFlight) {
        this.inFlight = inFlight;
        synchronized (inFlight) {
            inFlight.add(this);
        }
    }

    @Override
    public void close() {
        synchronized (inFlight) {
            if (!closed) {
                closed = true;
                inFlight.remove(this);
            }
        }
    }
}
