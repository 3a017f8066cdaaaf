package unnamed;

/** One GL shader stage of a video frame chain: takes input textures and produces output ones. */
public interface ShaderStage {
    /** Processes one input frame; glObjects supplies any GL objects it needs. */
    void queueInputFrame(ConsumingShaderStage glObjects, TextureInfo inputTexture, long presentationTimeUs);

    /** The next stage has finished with an output frame of this one. */
    void releaseOutputFrame(TextureInfo outputTexture);

    /** The current input stream has ended. */
    void signalEndOfCurrentInputStream();

    /** Drops all frames in flight. */
    void flush();
}
