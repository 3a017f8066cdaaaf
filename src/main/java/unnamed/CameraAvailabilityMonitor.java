package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Follows which cameras are unavailable: the last set an availability callback reported, read
 * and written under lock.
 */
public final class CameraAvailabilityMonitor {
    public final ValueSupplier cameraManagerProvider;
    public final CameraThreads cameraThreads;
    public final Object lock = new Object();
    public Set unavailableCameraIds;

    public CameraAvailabilityMonitor(ValueSupplier cameraManagerProvider, CameraThreads cameraThreads) {
        this.cameraManagerProvider = cameraManagerProvider;
        this.cameraThreads = cameraThreads;
    }

    public void update(Set ids) {
        synchronized (lock) {
            unavailableCameraIds = ids;
        }
    }

    /** The ids of the cameras the manager lists now, or null when it cannot be asked. */
    public List currentCameraIds() {
        try {
            return Arrays.asList(((CameraManager) cameraManagerProvider.get()).getCameraIdList());
        } catch (CameraAccessException e) {
            return null;
        }
    }
}
