package unnamed;

import android.view.Surface;

/** A surface that frames are rendered into, with its size and the id of its texture. */
public interface RenderSurface {
    Surface getSurface();

    void updateSize(int width, int height);

    int getWidth();

    int getHeight();

    void release();

    long getId();
}
