package unnamed;

/** The audio encoder settings a codec accepted: sample rate, channel count and bitrate. */
public final class AudioConfig {
    public int sampleRate;
    public int channelCount;
    public int bitrate;
}
