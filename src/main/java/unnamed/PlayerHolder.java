package unnamed;

/** A player whose state the metrics listener reads. */
public interface PlayerHolder {
    int getPlaybackState();
}
