package unnamed;

/**
 * One change to tell each player listener of; kind picks the listener method (2: audio session id
 * changed to value). Subclasses built with no arguments carry their own data and call none.
 */
public class PlayerEvent {
    public final int value;
    public final int kind;

    public PlayerEvent() {
        this(0, 0);
    }

    public PlayerEvent(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public void invoke(PlayerListener listener) {
        switch (kind) {
            case 2:
                listener.onAudioSessionIdChanged(value);
                return;
            default:
                return;
        }
    }
}
