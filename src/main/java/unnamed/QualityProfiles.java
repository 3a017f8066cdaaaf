package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The size filters of the cameras whose video qualities are worked out from their output sizes. */
public final class QualityProfiles {
    /** SizeFilter by camera id. */
    public static final Map filters = new HashMap();

    /** The camera's size filter, or null when the camera has none. */
    public static SizeFilter forCamera(String cameraId) {
        synchronized (filters) {
            return (SizeFilter) filters.get(cameraId);
        }
    }
}
