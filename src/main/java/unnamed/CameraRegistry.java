package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The cameras of the runtime by id (PreviewSurface values). While they are released, they wait
 * in releasingCameras, and deinitFuture settles, through deinitCompleter, once the last one is
 * closed. Fields are guarded by lock.
 */
public final class CameraRegistry {
    public final Object lock = new Object();
    public final Map cameras = new LinkedHashMap();
    public final Set releasingCameras = new HashSet();
    public PendingFuture deinitFuture;
    public FutureCompleter deinitCompleter;
}
