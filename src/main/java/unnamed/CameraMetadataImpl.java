/*
 * Answers metadata lookups for one camera straight from its camera2 characteristics, with the
 * camera id kept alongside.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** The static metadata of one camera, read from its camera2 characteristics. */
public final class CameraMetadataImpl implements CameraMetadataSource {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public CameraMetadataImpl(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        // CameraCharacteristics.get answers null for a key the device does not report.
        return characteristics.get(key);
    }
}
