package unnamed;

/** The camera2 stream use cases (CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_*), by id. */
public enum StreamUseCase {
    DEFAULT(0),
    PREVIEW(1),
    STILL_CAPTURE(2),
    VIDEO_RECORD(3),
    PREVIEW_VIDEO_STILL(4),
    VIDEO_CALL(5),
    CROPPED_RAW(6);

    private final long id;

    StreamUseCase(long id) {
        this.id = id;
    }

    public long id() {
        return id;
    }
}
