package unnamed;

/** One plane of a YUV frame with its strides. */
public final class ImagePlane {
    public final byte[] bytes;
    public final long rowStride;
    public final Long pixelStride;

    public ImagePlane(byte[] bytes, long rowStride, Long pixelStride) {
        this.bytes = bytes;
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
    }
}
