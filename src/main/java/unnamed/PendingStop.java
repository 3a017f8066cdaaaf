package unnamed;

import java.util.concurrent.Future;

/** A source stop waiting to run; cancelled marks that its future was already cancelled. */
public final class PendingStop {
    public Future stopFuture;
    public boolean cancelled;

    public PendingStop(Future stopFuture) {
        this.stopFuture = stopFuture;
    }
}
