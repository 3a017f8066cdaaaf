package unnamed;

/** An audio encoder profile: its sample rate, channel count and bitrate (encoding, in bits per second). */
public final class AudioFormatInfo {
    public int sampleRate;
    public int channels;
    /** The profile's bitrate in bits per second. */
    public int encoding;
}
