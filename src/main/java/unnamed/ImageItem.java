package unnamed;

/** One picked item: its content uri as a string and, when asked for, its mime type. */
public final class ImageItem {
    public final String uri;
    public final String mimeType;

    public ImageItem(String uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
