package unnamed;

/** Maps playback times to the places in a media stream where reading can start. */
public interface SeekMap {
}
