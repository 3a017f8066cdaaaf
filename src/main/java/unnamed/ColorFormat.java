package unnamed;

/** Output color format of the video renderer. */
public enum ColorFormat {
    DEFAULT,
    YUV
}
