package unnamed;

/** One camera whose video qualities are asked for: its id and what it reports. */
public final class CameraQuery {
    public final String cameraId;
    public final CameraDetails cameraInfo;

    public CameraQuery(String cameraId, CameraDetails cameraInfo) {
        this.cameraId = cameraId;
        this.cameraInfo = cameraInfo;
    }
}
