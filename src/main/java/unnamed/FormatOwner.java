package unnamed;

/** Owns the renderer state whose color format follows the incoming frames. */
public final class FormatOwner {
    public final RendererState state;

    public FormatOwner(RendererState state) {
        this.state = state;
    }
}
