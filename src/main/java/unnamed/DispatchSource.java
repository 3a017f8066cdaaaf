package unnamed;

/**
 * Forwards the load events of one media source to the listener of the list that owns it;
 * TaskRunnable2 kind 1 posts each event to owner.handler.
 */
public final class DispatchSource {
    public final Owner owner;

    public DispatchSource(Owner owner) {
        this.owner = owner;
    }

    /** The list that owns the source and keeps the listener its events go to. */
    public static final class Owner {
        public Listener handler;

        public Owner(Listener handler) {
            this.handler = handler;
        }
    }

    /** Receives one load event: window index, period, load, media data and retry count. */
    public interface Listener {
        void dispatch(int windowIndex, DispatchTarget target, DispatchRequest request, DispatchCallback callback, int retryCount);
    }
}
