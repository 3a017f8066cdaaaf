package unnamed;

import io.flutter.view.TextureRegistry;

/**
 * A registered Flutter texture: its id, its entry, and the lifecycle callback of the output that
 * currently renders into it.
 */
public final class TextureHandle {
    public final long id;
    public final TextureRegistry.SurfaceTextureEntry textureEntry;
    public TextureLifecycleCallback callback;

    public TextureHandle(long id, TextureRegistry.SurfaceTextureEntry textureEntry) {
        this.id = id;
        this.textureEntry = textureEntry;
    }
}
