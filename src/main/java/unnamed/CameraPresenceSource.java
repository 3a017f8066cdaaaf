package unnamed;

import java.util.List;

/** The cameras the camera manager lists, as last fetched, or the error of the last fetch. */
public final class CameraPresenceSource {
    public final Object Q;
    public List cameras;
    public Throwable error;

    public CameraPresenceSource(Object cameraManager) {
        this.Q = cameraManager;
    }

    public synchronized void i(List cameras, Throwable error) {
        this.cameras = cameras;
        this.error = error;
    }
}
