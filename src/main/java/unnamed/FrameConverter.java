package unnamed;

/** Converts camera frames, answering through the callback with an Outcome. */
public interface FrameConverter {
    void compressFrameToJpeg(ImageFrame frame, long quality, PermissionsCallback callback);

    void convertYuv420ToNv21(ImageFrame frame, PermissionsCallback callback);
}
