package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the ids of the cameras that are unavailable now and hands the updated set to a listener
 * after each change.
 */
public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final PermissionsCallback listener;
    public final Set unavailableCameraIds = new LinkedHashSet();

    public CameraAvailabilityCallback(PermissionsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        Set ids;
        synchronized (unavailableCameraIds) {
            unavailableCameraIds.remove(cameraId);
            ids = new LinkedHashSet(unavailableCameraIds);
        }
        listener.invoke(ids);
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        Set ids;
        synchronized (unavailableCameraIds) {
            unavailableCameraIds.add(cameraId);
            ids = new LinkedHashSet(unavailableCameraIds);
        }
        listener.invoke(ids);
    }
}
