package unnamed;

import java.util.concurrent.Executor;

import kotlin.Lazy;

/**
 * The camera runtime: its controller, the rotation provider (made on first use), the camera
 * registry and the executor its shutdown finishes on.
 */
public final class CameraRuntime {
    public final CameraController controller;
    public final Lazy rotationProvider;
    public final CameraRegistry cameraRepository;
    public final Executor executor;

    public CameraRuntime(CameraController controller, Lazy rotationProvider, CameraRegistry cameraRepository, Executor executor) {
        this.controller = controller;
        this.rotationProvider = rotationProvider;
        this.cameraRepository = cameraRepository;
        this.executor = executor;
    }
}
