package unnamed;

/** Maps playback times to the places in a media stream where reading can start. */
public interface SeekMap {
    /** The places to start reading from for a seek to timeUs: at or before it, and after it. */
    SeekRange getSegment(long timeUs);
}
