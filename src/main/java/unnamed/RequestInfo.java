package unnamed;

/** An image request: size, mime type and format. */
public final class RequestInfo {
    public final int width;
    public final int height;
    public final String mimeType;
    public final int format;
    /** As a media player format: its index among the selected formats, -1 when unset. */
    public int selectionIndex = -1;
    /** As a media player format: its DRM data, null when it carries none. */
    public DrmInitData drmInitData;
    /** As a media format: frames per second, -1 when unknown. */
    public float frameRate = -1f;
    /** As a media format: bits per second, -1 when unknown. */
    public int bitrate = -1;
    /** As a media format: its role flags (1 main, 0x4000 trick-play, ...). */
    public int roleFlags;
    /** As a media format: its language code, null when unknown. */
    public String language;
    /** As an audio format: samples per second, -1 when unknown. */
    public int sampleRate = -1;
    /** As an audio format: the number of channels, -1 when unknown. */
    public int channelCount = -1;

    public RequestInfo(RequestInfoBuilder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.mimeType = builder.mimeType;
        this.format = builder.format;
    }

    /** width times height, or -1 when either is unknown. */
    public int getPixelCount() {
        return width == -1 || height == -1 ? -1 : width * height;
    }

    public RequestInfoBuilder buildUpon() {
        RequestInfoBuilder builder = new RequestInfoBuilder();
        builder.width = width;
        builder.height = height;
        builder.mimeType = mimeType;
        builder.format = format;
        return builder;
    }
}
