package unnamed;

/** Image format codes: RAW is an uncompressed bitmap. */
public final class ImageFormats {
    public static final int RAW = 0;

    private ImageFormats() {
    }

    /** The name of an android.graphics.ImageFormat code, or the code itself when it has none here. */
    public static String nameOf(int format) {
        switch (format) {
            case android.graphics.ImageFormat.JPEG:
                return "JPEG";
            case android.graphics.ImageFormat.YUV_420_888:
                return "YUV_420_888";
            case android.graphics.ImageFormat.PRIVATE:
                return "PRIVATE";
            case android.graphics.ImageFormat.RAW_SENSOR:
                return "RAW_SENSOR";
            case android.graphics.ImageFormat.RAW10:
                return "RAW10";
            case android.graphics.ImageFormat.DEPTH16:
                return "DEPTH16";
            case android.graphics.ImageFormat.YCBCR_P010:
                return "YCBCR_P010";
            case android.graphics.ImageFormat.JPEG_R:
                return "JPEG_R";
            default:
                return "UNKNOWN(" + format + ")";
        }
    }
}
