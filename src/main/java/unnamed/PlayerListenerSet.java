package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** The player's listeners; dispatch hands an event to each in turn. */
public final class PlayerListenerSet {
    public final CopyOnWriteArraySet<PlayerListener> listeners = new CopyOnWriteArraySet<>();

    /** eventFlag names the kind of change (21: audio session id). */
    public void dispatch(int eventFlag, PlayerEvent event) {
        for (PlayerListener listener : listeners) {
            event.invoke(listener);
        }
    }
}
