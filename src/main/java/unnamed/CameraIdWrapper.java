package unnamed;

/** A camera id as the camera graph names it. */
public final class CameraIdWrapper {
    public final String value;

    public CameraIdWrapper(String value) {
        this.value = value;
    }

    /** The id of a camera the system lists; a blank id is refused. */
    public static CameraIdWrapper of(String cameraId) {
        if (cameraId == null || cameraId.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid camera id: " + cameraId);
        }
        return new CameraIdWrapper(cameraId);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraIdWrapper && ((CameraIdWrapper) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "CameraId(" + value + ")";
    }
}
