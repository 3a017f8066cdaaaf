package unnamed;

public final class PlaybackStateChangedEvent extends PlayerEvent {
    public final PlaybackState state;

    public PlaybackStateChangedEvent(PlaybackState musicPlaybackState) {
        super();
        // Fails fast with NullPointerException on a null state.
        musicPlaybackState.getClass();
        this.state = musicPlaybackState;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires an exact class match, so subclasses are never equal to this event.
        if (obj == null || !obj.getClass().equals(PlaybackStateChangedEvent.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        PlaybackStateChangedEvent other = (PlaybackStateChangedEvent) obj;
        return ObjectEquality.areEqual(state, other.state);
    }

    @Override
    public int hashCode() {
        // The class hash is the seed: 31 * classHash + hash(state).
        int result = PlaybackStateChangedEvent.class.hashCode();
        result = result * 31;
        result += ObjectEquality.hashOf(state);
        return result;
    }

    @Override
    public String toString() {
        return "PlaybackStateChangeEvent(state=" + state + ")";
    }
}
