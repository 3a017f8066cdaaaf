package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's static metadata. */
public interface CameraMetadataSource {
    /** The characteristic's value, or null when the camera doesn't report it. */
    Object get(CameraCharacteristics.Key key);
}
