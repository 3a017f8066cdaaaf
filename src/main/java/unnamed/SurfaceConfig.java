package unnamed;

import android.view.Surface;

/** The current surface of a surface view and its size, kept up to date by a SurfaceCallback. */
public final class SurfaceConfig {
    public Surface surface;
    public int format;
    public int width;
    public int height;
}
