package unnamed;

/** The lifecycle callback a TextureHandle holds, bound to the output that renders into it. */
public final class TextureLifecycleCallback {
    public final SurfaceTextureOutput output;

    public TextureLifecycleCallback(SurfaceTextureOutput output) {
        this.output = output;
    }
}
