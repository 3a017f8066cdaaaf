/*
 * Relays camera availability changes to a listener as bare camera ids.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

/** Forwards each camera id whose availability changed to a listener. */
public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final PermissionsCallback listener;

    public CameraAvailabilityListener(PermissionsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        // Both callbacks pass only the id, so the listener learns which camera changed but not
        // whether it became available or unavailable.
        listener.invoke(cameraId);
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        listener.invoke(cameraId);
    }
}
