package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** The properties of a camera read from its camera2 characteristics. */
public final class CameraPropertiesImpl extends CameraProperties {
    public final CameraCharacteristics characteristics;

    public CameraPropertiesImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The characteristic's value, or null when the camera doesn't report it. */
    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
