package unnamed;

/** The timeline of one session on a camera: which camera, and whether it loops. */
public final class PlaybackTimeline {
    public final String cameraId;
    public final boolean looping;

    public PlaybackTimeline(String cameraId, boolean looping) {
        this.cameraId = cameraId;
        this.looping = looping;
    }
}
