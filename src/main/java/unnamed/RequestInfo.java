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

    public RequestInfo(RequestInfoBuilder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.mimeType = builder.mimeType;
        this.format = builder.format;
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
