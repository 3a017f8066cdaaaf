package unnamed;

/** Text forms of wrapped string values. */
public final class Strings {
    private Strings() {
    }

    /** The text form of a camera id: "CameraId-" followed by the id. */
    public static String describe(String cameraId) {
        return "CameraId-" + cameraId;
    }
}
