package unnamed;

/** The part of the camera runtime that is shut down before its cameras are released. */
public interface CameraController {
    void shutdown();
}
