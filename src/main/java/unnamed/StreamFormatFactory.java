package unnamed;

/** Picks the stream format a camera graph uses for an output's image format. */
public final class StreamFormatFactory {
    /** The stream format of an image format; formats are passed through unchanged. */
    public int streamFormatOf(int imageFormat) {
        return imageFormat;
    }
}
