package unnamed;

/** How the bytes of an ImageFrame are encoded. */
public enum ImageEncoding {
    YUV_420_888, NV21, JPEG;
}
