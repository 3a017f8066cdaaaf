package unnamed;

/** The settings an audio encoder is created with; built by AudioConfigBuilder. */
public final class AudioEncoderConfig {
    public final String mimeType;
    public final int profile;
    public final MediaSourceRef inputTimebase;
    public final int audioSource;
    public final int sampleRate;
    public final int channelCount;
    public final int bitrate;

    public AudioEncoderConfig(String mimeType, int profile, MediaSourceRef inputTimebase, int audioSource, int sampleRate, int channelCount, int bitrate) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.inputTimebase = inputTimebase;
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
    }
}
