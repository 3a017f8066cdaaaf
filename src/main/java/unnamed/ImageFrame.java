package unnamed;

/** One image taken from a camera image source. */
public final class ImageFrame {
    public ImageEncoding encoding;
    public byte[] data;
    public long width;
    public long height;
    /** The planes of a YUV_420_888 frame, in Y, U, V order; null for packed encodings. */
    public java.util.List planes;
    public CropBounds cropRect;
    public Object metadata;

    public ImageFrame() {
    }

    public ImageFrame(ImageEncoding encoding, byte[] data, long width, long height, java.util.List planes, CropBounds cropRect, Object metadata) {
        this.encoding = encoding;
        this.data = data;
        this.width = width;
        this.height = height;
        this.planes = planes;
        this.cropRect = cropRect;
        this.metadata = metadata;
    }
}
