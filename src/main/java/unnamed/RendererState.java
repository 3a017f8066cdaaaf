package unnamed;

import android.opengl.EGLSurface;

/** The state of the video renderer: its GL texture and surface and the color format in use. */
public final class RendererState {
    public int texture;
    public EGLSurface surface;
    public ColorFormat format = ColorFormat.DEFAULT;
    public int formatKey;
    public int appliedKey = -1;

    /** Records that the output is set up for the current format under the given key. */
    public void applyFormat(int key) {
        this.appliedKey = key;
    }
}
