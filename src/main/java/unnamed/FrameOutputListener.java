package unnamed;

/** Told by a GL shader stage about its output side: a frame ready, the stream ended. */
public interface FrameOutputListener {
    /** An output frame is available at the given presentation time. */
    void submitFrame(TextureInfo frame, long presentationTimeUs);

    /** The current output stream has ended. */
    void stopAll();

    /** Drops any state kept between frames. */
    void clearState();
}
