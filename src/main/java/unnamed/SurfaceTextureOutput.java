/*
 * Render surface backed by a SurfaceTexture taken from a texture handle's entry. The constructor
 * registers a lifecycle callback on the handle. getSurface lazily wraps the texture in a Surface,
 * updateSize records the dimensions and sizes the texture buffer, and release drops the texture
 * and frees the Surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureOutput implements RenderSurface {
    public final TextureHandle owner;

    public int width = 0;
    public int height = 0;

    public SurfaceTexture surfaceTexture;

    public Surface surface;
    /**
     * When true, the next getSurface call discards the current Surface and builds a new one.
     */
    public boolean released = false;

    public SurfaceTextureOutput(TextureHandle tag) {
        // The callback is built before any field is set and is installed on the handle last.
        TextureLifecycleCallback callback = new TextureLifecycleCallback(this);
        this.owner = tag;
        this.surfaceTexture = tag.textureEntry.surfaceTexture();
        tag.callback = callback;
    }

    @Override
    public Surface getSurface() {
        // Null once the texture is cleared or has been released. Otherwise makes a new Surface when
        // there is none or after released is set, releasing the old one first.
        if (surfaceTexture == null || surfaceTexture.isReleased()) {
            return null;
        }
        if ((surface == null) || released) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            surface = new Surface(surfaceTexture);
            released = false;
        }
        return surface;
    }

    @Override
    public void updateSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void release() {
        // Clearing the texture first makes later getSurface calls return null and makes updateSize
        // skip the buffer resize.
        surfaceTexture = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public long getId() {
        // The id comes from the owning handle, not from this output.
        return owner.id;
    }
}
