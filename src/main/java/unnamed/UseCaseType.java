package unnamed;

/** The kinds of camera use cases. */
public enum UseCaseType {
    PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE, IMAGE_ANALYSIS, UNDEFINED, STREAM_SHARING;
}
