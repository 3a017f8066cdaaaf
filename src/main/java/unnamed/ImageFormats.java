package unnamed;

/** Image format codes: RAW is an uncompressed bitmap. */
public final class ImageFormats {
    public static final int RAW = 0;

    private ImageFormats() {
    }
}
