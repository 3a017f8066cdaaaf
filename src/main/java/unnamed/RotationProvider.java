package unnamed;

import android.view.OrientationEventListener;

import java.util.Map;

/**
 * Tells its listeners the display rotation that the device orientation implies. rotation is -1
 * while unknown. Fields are guarded by lock.
 */
public final class RotationProvider {
    public final Object lock = new Object();
    public final OrientationEventListener orientationListener;
    public final Map listeners;
    public int rotation = -1;

    public RotationProvider(OrientationEventListener orientationListener, Map listeners) {
        this.orientationListener = orientationListener;
        this.listeners = listeners;
    }
}
