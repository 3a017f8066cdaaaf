package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

/** The auto-exposure, focus and white-balance modes a camera lists. */
public final class CameraModes {
    private CameraModes() {
    }

    private static List modes(CameraMetadataSource metadata, CameraCharacteristics.Key key) {
        List list = new ArrayList();
        int[] modes = (int[]) metadata.get(key);
        if (modes != null) {
            for (int mode : modes) {
                list.add(mode);
            }
        }
        return list;
    }

    /** The AE mode asked for when the camera lists it, else ON (1), else the first it lists. */
    public static Integer supportedAeMode(CameraMetadataSource metadata, int preferred) {
        List available = modes(metadata, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (available.isEmpty() || available.contains(preferred)) {
            return preferred;
        }
        return available.contains(1) ? 1 : (Integer) available.get(0);
    }

    public static List afModes(CameraMetadataSource metadata) {
        return modes(metadata, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
    }

    public static List awbModes(CameraMetadataSource metadata) {
        return modes(metadata, CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
    }
}
