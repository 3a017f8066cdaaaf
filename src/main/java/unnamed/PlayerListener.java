package unnamed;

/** Told of player changes. */
public interface PlayerListener {
    void onAudioSessionIdChanged(int audioSessionId);
}
