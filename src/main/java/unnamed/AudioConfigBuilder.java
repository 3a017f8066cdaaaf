package unnamed;

/**
 * A builder told apart by kind; kind 3 builds an AudioEncoderConfig: id is the mime type, index
 * the codec profile, sourceRef the input time base and mimeType the audio source.
 */
public final class AudioConfigBuilder {
    public final int kind;
    public String id;
    public int index;
    public MediaSourceRef sourceRef;
    public int sampleRate;
    public int mimeType;
    public int channelCount;
    public int bitrate;

    public AudioConfigBuilder(int kind, char unused) {
        this.kind = kind;
    }

    public Object build() {
        return new AudioEncoderConfig(id, index, sourceRef, mimeType, sampleRate, channelCount, bitrate);
    }
}
