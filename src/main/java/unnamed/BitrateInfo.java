package unnamed;

/** The audio settings an encoder is set up for: sample rate, channel count and audio source (mimeType). */
public final class BitrateInfo {
    public int sampleRate;
    public int channelCount;
    /** The audio source id. */
    public int mimeType;
}
