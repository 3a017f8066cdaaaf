package unnamed;

import android.hardware.camera2.CameraManager;

/** The camera manager whose availability callbacks a camera source registers and removes. */
public final class CameraWatcher {
    public final CameraManager cameraManager;
    public CameraThreads threads;

    public CameraWatcher(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public CameraWatcher(CameraManager cameraManager, CameraThreads threads) {
        this.cameraManager = cameraManager;
        this.threads = threads;
    }
}
