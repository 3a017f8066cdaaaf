package unnamed;

import android.view.SurfaceHolder;

/**
 * Keeps a SurfaceConfig in step with a surface holder: the surface and its size are recorded when
 * the surface is created or changed, and cleared when it is destroyed. kind 1 is the callback of a
 * SurfaceViewHolder.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final SurfaceConfig config;
    public final int kind;

    public SurfaceCallback(SurfaceConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        config.surface = holder.getSurface();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        config.surface = holder.getSurface();
        config.format = format;
        config.width = width;
        config.height = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        config.surface = null;
        config.width = 0;
        config.height = 0;
    }
}
